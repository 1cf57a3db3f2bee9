/*
 * Keys for two XML resources, resolved by the Android resource system at run time.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.XmlRes;

public final class R$xml {

        @XmlRes
        public static final int file_paths = 2132017153;

        /**
         * preference_dev is a separate key from R$navigation.nav_dev and R$id.devFragment; the
         * shared word links no values.
         */
        @XmlRes
        public static final int preference_dev = 2132017157;
    }

/*
 * Key for the single navigation graph resource; R$id.nav_dev_xml is a separate id.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.NavigationRes;

public final class R$navigation {

        @NavigationRes
        public static final int nav_dev = 2131623936;
    }

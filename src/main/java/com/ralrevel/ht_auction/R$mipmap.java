package com.ralrevel.ht_auction;

/**
 * Keys for the two launcher icon resources; unlike the other constant classes here these fields
 * carry no resource-type annotation.
 */
public final class R$mipmap {

        public static final int ic_launcher = 2131558408;

        public static final int ic_launcher_round = 2131558409;
    }

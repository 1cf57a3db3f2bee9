/*
 * Hands one location lookup to a listener in a single call, with the place wrapped in an immutable
 * Address.
 */
package com.ralrevel.baidulocation;

/**
 * Receives one location result: the address (null when none could be found) and its longitude and
 * latitude (0 when unknown).
 */
public interface LocationCallBack {
    void onLocationResult(Address address, double longitude, double latitude);

    /**
     * A located place: the full address text and the city name.
     */
    final class Address {
        public final String address;
        public final String city;

        /**
         * Both strings are stored as given, so either may be null; the getters return the same
         * values as the public fields.
         */
        public Address(String address, String city) {
            this.address = address;
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }
}

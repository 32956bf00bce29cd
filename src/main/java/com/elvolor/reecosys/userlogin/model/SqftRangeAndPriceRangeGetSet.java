/*
 * Carries the bounds for the search filters: lists of text and value pairs for the minimum and
 * maximum built-up area, and one minimum and one maximum price.
 */
package com.elvolor.reecosys.userlogin.model;

import java.util.ArrayList;

public class SqftRangeAndPriceRangeGetSet {

    private boolean Success = false;
    /**
     * Starts as an empty object, so getData is not null on a fresh instance, though both lists
     * inside it still are.
     */
    private DataGetSet Data = new DataGetSet();

    public boolean isSuccess() {
        return Success;
    }

    public DataGetSet getData() {
        return Data;
    }

    public static class DataGetSet {

        private ArrayList<MinSqftRangGetSet> min_sqft_rang;
        private ArrayList<MaxSqftRangGetSet> max_sqft_rang;
        /**
         * Plain ints that start at 0, so an unfilled price bound reads as 0, not as absent.
         */
        private int min_price_rang = 0;
        private int max_price_rang = 0;

        public ArrayList<MinSqftRangGetSet> getMin_sqft_rang() {
            return min_sqft_rang;
        }

        public ArrayList<MaxSqftRangGetSet> getMax_sqft_rang() {
            return max_sqft_rang;
        }

        public int getMin_price_rang() {
            return min_price_rang;
        }

        public int getMax_price_rang() {
            return max_price_rang;
        }

        public static class MinSqftRangGetSet {

            /**
             * Pairs a label with an int value; a fresh entry has empty text and 0.
             */
            private String text = "";
            private int value = 0;

            public String getText() {
                return text;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Adds nothing, so maximum entries read exactly like minimum ones.
         */
        public static class MaxSqftRangGetSet extends MinSqftRangGetSet {
        }
    }
}

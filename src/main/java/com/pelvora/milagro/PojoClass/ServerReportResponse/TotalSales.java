/*
 * Holds a total sales figure and a list of named lines, each carrying an amount, a count and an
 * integer flag, all read through getters.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import java.util.List;

public class TotalSales {
    private double totalSalesAmount;
    private List<ListItem> list;

    public List<ListItem> getList() {
        return list;
    }

    public double getTotalSalesAmount() {
        return totalSalesAmount;
    }



    /**
     * Declared as a non-static inner class, so creating one outside parsing needs an enclosing
     * TotalSales instance.
     */
    public class ListItem{
        private String name;
        private double amount;
        private int count;
        /**
         * An int whose values nothing in this class reads or interprets.
         */
        private int flag;


        public double getAmount() {
            return amount;
        }

        public int getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}

// Stand-in for the maker's backend server (test support), not the vendor's code: shift, cash-drawer,
// end-of-day and sale reports computed from the stored orders, payments, pay-outs and tips.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.J.*;

class Reports extends Store {
    Reports(JsonObject seed, String base) {
        super(seed, base);
    }

    /** What a report covers: a business day (or date range) and optionally one server. */
    final class Scope {
        JsonObject day;
        LocalDate from, to;
        int serverId;

        boolean has(JsonObject x) {
            if (serverId > 0 && i(x, "serverId") != serverId) return false;
            if (from != null) {
                LocalDate t = at(s(x, x.has("orderDate") ? "orderDate" : "dateTime")).toLocalDate();
                return !t.isBefore(from) && !t.isAfter(to);
            }
            return day != null && i(x, "dayId") == i(day, "dayId");
        }

        List<JsonObject> orders() {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : Reports.this.orders.values()) if (has(o)) r.add(o);
            return r;
        }

        List<JsonObject> of(List<JsonObject> l) {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject x : l) if (has(x)) r.add(x);
            return r;
        }
    }

    Scope scope(String filter, String dayId, String serverId) {
        Scope sc = new Scope();
        sc.serverId = (int) num(serverId);
        JsonElement f = parse(filter);
        String a = f != null && f.isJsonObject() ? s(f.getAsJsonObject(), "startDate") : "";
        String b = f != null && f.isJsonObject() ? s(f.getAsJsonObject(), "endDate") : "";
        for (JsonObject d : days) if (String.valueOf(i(d, "dayId")).equals(dayId)) sc.day = d;
        if (sc.day == null && a.length() >= 10) {
            sc.from = LocalDate.parse(a.substring(0, 10));
            sc.to = b.length() >= 10 ? LocalDate.parse(b.substring(0, 10)) : sc.from;
            for (JsonObject d : days) if (!at(s(d, "startTime")).toLocalDate().isBefore(sc.from)) { sc.day = d; break; }
        }
        if (sc.day == null) sc.day = openDay();
        if (sc.day == null && !days.isEmpty()) sc.day = days.get(days.size() - 1);
        return sc;
    }

    static void add(Map<String, double[]> m, String k, double amount) {
        double[] v = m.computeIfAbsent(k, x -> new double[2]);
        v[0]++;
        v[1] += amount;
    }

    List<JsonObject> payments(Scope sc) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : sc.orders()) for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0) {
            JsonObject x = p.deepCopy();
            x.add("order", o);
            r.add(x);
        }
        return r;
    }

    static String kind(JsonObject p) {
        String m = s(p, "paymentMethod").toLowerCase();
        return m.contains("cash") ? "cash" : m.contains("gift") ? "gift" : "card";
    }

    JsonObject breakdown(List<JsonObject> pays) {
        JsonArray rows = new JsonArray();
        double bill = 0, tax = 0, net = 0, tip = 0;
        for (JsonObject p : pays) {
            JsonObject o = p.getAsJsonObject("order");
            double share = d(o, "netAmount") > 0 ? d(p, "payAmount") / d(o, "netAmount") : 0;
            rows.add(o("id", i(o, "id"), "checkNo", s(o, "checkNo"), "paymentMethod", s(p, "paymentMethod"),
                    "billAmount", r2(d(o, "billAmount") * share), "tax", r2(d(o, "tax") * share), "netAmount", d(p, "payAmount"),
                    "tipAmount", d(p, "tipAmount")));
            bill += d(o, "billAmount") * share;
            tax += d(o, "tax") * share;
            net += d(p, "payAmount");
            tip += d(p, "tipAmount");
        }
        return o("data", rows, "totalBillAmount", money(bill), "totalTax", r2(tax), "totalNetAmount", r2(net), "totalTipAmount", r2(tip));
    }

    /** The cash-drawer figures (CashDrawerView.Amounts and the report screens' cashDrawer). */
    JsonObject amounts(Scope sc) {
        List<JsonObject> pays = payments(sc), cash = new ArrayList<>(), card = new ArrayList<>(), gift = new ArrayList<>(), delivery = new ArrayList<>();
        double cashSum = 0, cardSum = 0, giftSum = 0, tips = 0, cardTips = 0, drawerTips = 0, tax = 0, deliverySum = 0;
        for (JsonObject p : pays) {
            String k = kind(p);
            (k.equals("cash") ? cash : k.equals("gift") ? gift : card).add(p);
            if (k.equals("cash")) cashSum += d(p, "payAmount");
            else if (k.equals("gift")) giftSum += d(p, "payAmount");
            else { cardSum += d(p, "payAmount"); cardTips += d(p, "tipAmount"); }
            tips += d(p, "tipAmount");
            // Tips of card and gift-card payments are paid to the servers out of the drawer.
            if (!k.equals("cash")) drawerTips += d(p, "tipAmount");
            if (!s(p.getAsJsonObject("order"), "deliverySales").isEmpty()) delivery.add(p);
        }
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 2) {
            tax += d(o, "tax");
            if (!s(o, "deliverySales").isEmpty()) deliverySum += d(o, "netAmount");
        }
        double giftCardSales = 0, payout = 0, cashTip = 0;
        for (JsonObject g : sc.of(giftSales)) giftCardSales += d(g, "amount");
        for (JsonObject g : sc.of(giftSales)) if (s(g, "paymentMethod").equalsIgnoreCase("Cash")) cashSum += d(g, "amount");
        Scope all = new Scope();
        all.day = sc.day;
        all.from = sc.from;
        all.to = sc.to;
        for (JsonObject p : all.of(payouts)) payout += d(p, "amount");
        for (JsonObject t : sc.of(cashTips)) cashTip += d(t, "cashTipAmount");
        double[] due = tipDue(sc);
        JsonObject day = sc.day == null ? new JsonObject() : sc.day;
        double start = d(day, "startDayAmount"), inHand = r2(start + cashSum - payout), closing = d(day, "closingCash");
        JsonObject att = null;
        for (JsonObject a : attendance) if (i(a, "userId") == sc.serverId) att = a;
        boolean shiftEnded = false;
        for (JsonObject e : shiftEnds) if (i(e, "serverId") == sc.serverId && i(e, "dayId") == i(day, "dayId")) shiftEnded = true;
        JsonArray top = new JsonArray(), share = new JsonArray();
        for (JsonObject ts : objs(arr(seed, "tipShares"))) {
            double amt = r2(tips * d(ts, "percent") / 100);
            top.add(o("tipShareId", i(ts, "tipShareId"), "tipShareName", s(ts, "tipShareName"), "tipShareAmount", money(amt)));
            share.add(o("tipShareId", i(ts, "tipShareId"), "tipShareName", s(ts, "tipShareName"), "tipShareAmount", money(amt),
                    "percent", i(ts, "percent"), "categoryTip", money(tips)));
        }
        return o("startDayAmounts", start, "totalSaleAmounts", r2(cashSum + cardSum + giftSum), "totalCashSaleAmounts", r2(cashSum),
                "totalCardSaleAmounts", r2(cardSum), "totalCashAmounts", inHand, "tipAmount", r2(cardTips), "cashTipAmount", r2(cashTip),
                "isCashTipAdjusted", (int) due[2], "totalCashTipAmount", due[0], "totalRemainingCashTipAmount", due[1],
                "totalDayCashTipAmount", due[0], "dayTipAmount", r2(tips), "payoutAmount", r2(drawerTips), "closingCash", closing,
                "cashInHand", inHand, "cashStatus", i(day, "isEnterCash") == 1 ? r2(closing - inHand) : 0,
                "totalDeliverySales", r2(deliverySum), "deliverySale", r2(deliverySum), "totalGiftCardSales", r2(giftCardSales),
                "giftCardSale", r2(giftCardSales), "taxAmount", r2(tax), "shiftEnd", shiftEnded ? 1 : 0, "isEnterCash", i(day, "isEnterCash"),
                "startDate", isoOff(s(day, "startTime")), "currentDateTime", iso(now()),
                "clockInTime", iso(att != null ? s(att, "clockIn") : s(day, "startTime")),
                "clockOutTime", iso(att != null && !s(att, "clockOut").isEmpty() ? s(att, "clockOut") : now()),
                "localtionName", s(loc, "locationName"), "receiptImageUrlBase64", PNG_B64,
                "cash", breakdown(cash), "creditCard", breakdown(card), "giftCard", breakdown(gift), "deliverySales", breakdown(delivery),
                "topLineRevenue", top, "tipShareAMount", share);
    }

    /** What the location's minimum tip percentage asks of the scope's servers: {tip expected, cash tip still to declare, 1 when
     *  every server with sales has declared its cash tip}. */
    double[] tipDue(Scope sc) {
        Map<Integer, double[]> m = new LinkedHashMap<>();
        for (JsonObject p : payments(sc)) {
            double[] v = m.computeIfAbsent(i(p, "serverId"), x -> new double[4]);
            v[0] += d(p, "payAmount");
            if (kind(p).equals("card")) v[1] += d(p, "tipAmount");
        }
        for (JsonObject t : sc.of(cashTips)) {
            double[] v = m.get(i(t, "serverId"));
            if (v != null) { v[2] += d(t, "cashTipAmount"); v[3] = 1; }
        }
        double expected = 0, remaining = 0, adjusted = 1;
        for (double[] v : m.values()) {
            double e = r2(v[0] * d(loc, "minimumTipAmount") / 100);
            expected += e;
            remaining += Math.max(0, r2(e - v[1] - v[2]));
            if (v[3] == 0) adjusted = 0;
        }
        return new double[]{r2(expected), r2(remaining), adjusted};
    }

    JsonObject methodsSummary(Scope sc) {
        Map<String, double[]> m = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject p : payments(sc)) {
            add(m, s(p, "paymentMethod"), d(p, "payAmount"));
            total += d(p, "payAmount");
        }
        JsonArray l = new JsonArray();
        for (Map.Entry<String, double[]> e : m.entrySet()) l.add(o("name", e.getKey(), "count", (int) e.getValue()[0], "amount", r2(e.getValue()[1])));
        return o("total", money(total), "paymentMethods", l);
    }

    JsonObject totalSales(Scope sc) {
        double gross = 0, promo = 0, coupon = 0, loyalty = 0, tax = 0, sc2 = 0, net = 0, refunds = 0;
        int paid = 0, refundCount = 0;
        for (JsonObject o : sc.orders()) {
            if (i(o, "orderStatus") == 2) {
                paid++;
                gross += d(o, "billAmount");
                promo += d(o, "discountedPrice");
                coupon += d(o, "couponAmount");
                loyalty += d(o, "redeemedLoyaltyPrice");
                tax += d(o, "tax");
                sc2 += d(o, "serviceChargePrice");
                net += d(o, "netAmount");
            }
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 1) { refunds += d(p, "payAmount"); refundCount++; }
        }
        double gift = 0;
        for (JsonObject g : sc.of(giftSales)) gift += d(g, "amount");
        JsonArray l = a(o("name", "Gross Sales", "count", paid, "amount", r2(gross), "flag", 0),
                o("name", "Promo Code", "count", paid, "amount", r2(promo), "flag", 1),
                o("name", "Coupon Code", "count", paid, "amount", r2(coupon), "flag", 1),
                o("name", "Loyalty", "count", paid, "amount", r2(loyalty), "flag", 1),
                o("name", "Service Charge", "count", paid, "amount", r2(sc2), "flag", 0),
                o("name", "Tax", "count", paid, "amount", r2(tax), "flag", 0),
                o("name", "Gift Card Sales", "count", sc.of(giftSales).size(), "amount", r2(gift), "flag", 0),
                o("name", "Refund", "count", refundCount, "amount", r2(refunds), "flag", 1),
                o("name", "Net Sales", "count", paid, "amount", r2(net - refunds), "flag", 0));
        return o("totalSalesAmount", r2(net - refunds + gift), "list", l);
    }

    JsonObject categorySales(Scope sc) {
        Map<String, double[]> m = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 2) for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) {
            String name = "Other";
            for (JsonObject c : categories()) if (i(c, "categoryId") == i(l, "categoryId")) name = s(c, "categoryName");
            add(m, name, d(l, "itemTotal"));
            total += d(l, "itemTotal");
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<String, double[]> e : m.entrySet())
            r.add(o("categoryName", e.getKey(), "categoryCount", (int) e.getValue()[0], "categoryAmount", money(e.getValue()[1]),
                    "categoryPercentage", total > 0 ? r2(e.getValue()[1] * 100 / total) : 0));
        return o("totalAmount", money(total), "categorySales", r);
    }

    JsonObject itemSales(Scope sc) {
        Map<String, double[]> m = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 2) for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) {
            double[] v = m.computeIfAbsent(s(l, "name"), x -> new double[2]);
            v[0] += i(l, "qty");
            v[1] += d(l, "itemTotal");
            total += d(l, "itemTotal");
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<String, double[]> e : m.entrySet())
            r.add(o("itemName", e.getKey(), "itemCount", (int) e.getValue()[0], "itemAmount", money(e.getValue()[1]),
                    "itemPercentage", total > 0 ? r2(e.getValue()[1] * 100 / total) : 0));
        return o("totalAmount", money(total), "itemSales", r);
    }

    /** Item cancels (single lines voided) and group cancels (whole checks voided). */
    JsonObject voids(Scope sc) {
        double item = 0, groupAmt = 0;
        int itemCount = 0, groupCount = 0;
        for (JsonObject v : sc.of(itemVoids)) { item += d(v, "amount"); itemCount++; }
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 4) { groupAmt += d(o, "voidedAmount"); groupCount++; }
        return o("itemCancel", money(item), "itemCancelCount", itemCount, "groupCancel", money(groupAmt), "groupCancelCount", groupCount);
    }

    JsonObject paidOut(Scope sc) {
        double amt = 0;
        int n = 0;
        for (JsonObject p : sc.of(payouts)) { amt += d(p, "amount"); n++; }
        return o("name", "Paid Out", "paidoutCount", n, "payOutAmount", r2(amt));
    }

    JsonObject summary(Scope sc, String key, String listKey, String nameKey, String countKey, String amountKey) {
        Map<String, double[]> m = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 2 && !s(o, key).isEmpty()) {
            double v = key.equals("promocode") ? d(o, "discountedPrice") : key.equals("serviceCharge") ? d(o, "serviceChargePrice") : d(o, "netAmount");
            add(m, s(o, key), v);
            total += v;
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<String, double[]> e : m.entrySet())
            r.add(o(nameKey, e.getKey(), countKey, (int) e.getValue()[0], amountKey, r2(e.getValue()[1])));
        return o("totalAmount", r2(total), listKey, r);
    }

    JsonObject tipPool(Scope sc) {
        Map<Integer, double[]> m = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject p : payments(sc)) if (d(p, "tipAmount") > 0) {
            double[] v = m.computeIfAbsent(i(p, "serverId"), x -> new double[2]);
            v[0]++;
            v[1] += d(p, "tipAmount");
            total += d(p, "tipAmount");
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<Integer, double[]> e : m.entrySet()) {
            JsonObject u = userById(e.getKey());
            r.add(o("serverId", e.getKey(), "fullName", u == null ? "" : s(u, "fullname"), "collectedTip", money(e.getValue()[1]),
                    "collectedTipCount", (int) e.getValue()[0]));
        }
        return o("totalTipAmount", r2(total), "list", r);
    }

    JsonObject detailReport(Scope sc) {
        int loyaltyCount = 0;
        double points = 0;
        for (JsonObject o : sc.orders()) if (i(o, "loyaltyEarned") > 0) { loyaltyCount++; points += i(o, "loyaltyEarned"); }
        JsonObject v = voids(sc);
        return o("cashDrawer", amounts(sc), "paymentSummary", methodsSummary(sc), "totalSales", totalSales(sc),
                "categorySales", categorySales(sc), "itemSales", itemSales(sc),
                "deliverySales", summary(sc, "deliverySales", "deliverySales", "deliverySales", "count", "amount"),
                "serviceCharge", summary(sc, "serviceCharge", "serviceChargeList", "serviceCharge", "serviceChargeCount", "serviceChargeAmount"),
                "promoSummary", summary(sc, "promocode", "promoCodeList", "promocode", "promoCount", "discountAmount"),
                "totalLoyaltyPoint", a(o("totalCount", loyaltyCount, "loyaltyPoint", points)), "paidOut", paidOut(sc),
                "void", v, "jsonMemberVoid", a(v), "tipPool", tipPool(sc), "responseMsg", "Success");
    }

    JsonObject serverReport(Scope sc) {
        JsonArray closed = new JsonArray();
        double checks = 0, tips = 0;
        for (JsonObject p : payments(sc)) {
            closed.add(o("paymentMethod", s(p, "paymentMethod"), "checkAmount", d(p, "payAmount"), "tipAmount", d(p, "tipAmount"),
                    "checkAmtwithTip", r2(d(p, "payAmount") + d(p, "tipAmount")), "last4Digits", s(p, "creditCardNo")));
            checks += d(p, "payAmount");
            tips += d(p, "tipAmount");
        }
        JsonObject v = voids(sc), pm = methodsSummary(sc), ts = totalSales(sc);
        JsonArray shares = new JsonArray();
        for (JsonObject t : objs(arr(seed, "tipShares")))
            shares.add(o("name", s(t, "tipShareName"), "percent", d(t, "percent"), "amount", r2(tips * d(t, "percent") / 100)));
        double tax = 0;
        for (JsonObject o : sc.orders()) if (i(o, "orderStatus") == 2) tax += d(o, "tax");
        return o("cashDrawer", amounts(sc), "checkoutTotal", o("total", s(pm, "total"), "paymentMethods", pm.get("paymentMethods"),
                        "totSlsTax", money(tax), "tipsToSeerver", money(tips)), "totalSales", ts, "closedChecks", closed,
                "dailyCategorySalesbyServer", categorySales(sc), "itemSalesByServer", itemSales(sc),
                "paidOut", o("name", "Paid Out", "payOutAmount", d(paidOut(sc), "payOutAmount")),
                "voidsReport", o("itemCancel", d(v, "itemCancel"), "itemCancelCount", i(v, "itemCancelCount"),
                        "groupCancel", d(v, "groupCancel"), "groupCancelCount", i(v, "groupCancelCount")),
                "serverTip", o("totalTips", r2(tips), "totalSales", r2(checks), "salesPercent", checks > 0 ? r2(tips * 100 / checks) : 0,
                        "tipShare", shares), "total", o("totalTipAmount", r2(tips), "checkAmount", r2(checks)), "responseMsg", "Success");
    }

    /** The end-of-day summary that is printed and mailed (EndDayMail.Data). */
    JsonObject endDayMail(Scope sc) {
        JsonObject amounts = amounts(sc), ts = totalSales(sc), v = voids(sc), tp = tipPool(sc);
        double taxable = 0, exempt = 0, sc2 = 0, promo = 0, loyalty = 0, refunds = 0;
        int taxableN = 0, exemptN = 0, scN = 0, promoN = 0, loyaltyN = 0, refundN = 0, paid = 0;
        for (JsonObject o : sc.orders()) {
            if (i(o, "orderStatus") == 2) {
                paid++;
                if (i(o, "isTaxExempt") == 1) { exempt += d(o, "billAmount"); exemptN++; } else { taxable += d(o, "billAmount"); taxableN++; }
                if (d(o, "serviceChargePrice") > 0) { sc2 += d(o, "serviceChargePrice"); scN++; }
                if (d(o, "discountedPrice") > 0) { promo += d(o, "discountedPrice"); promoN++; }
                if (d(o, "redeemedLoyaltyPrice") > 0) { loyalty += d(o, "redeemedLoyaltyPrice"); loyaltyN++; }
            }
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 1) { refunds += d(p, "payAmount"); refundN++; }
        }
        JsonArray cats = new JsonArray();
        for (JsonObject c : objs(categorySales(sc).getAsJsonArray("categorySales")))
            cats.add(o("categoryName", s(c, "categoryName"), "categoryCount", s(c, "categoryCount"), "categoryAmount", s(c, "categoryAmount"),
                    "categoryPercentage", s(c, "categoryPercentage")));
        JsonArray methods = new JsonArray();
        JsonObject pm = methodsSummary(sc);
        for (JsonObject m : objs(pm.getAsJsonArray("paymentMethods")))
            methods.add(o("name", s(m, "name"), "count", i(m, "count"), "amount", money(d(m, "amount"))));
        double giftSalesAmt = 0;
        for (JsonObject g : sc.of(giftSales)) giftSalesAmt += d(g, "amount");
        JsonObject day = sc.day == null ? new JsonObject() : sc.day;
        return o("startDate", s(day, "startTime"), "endDate", s(day, "endTime").isEmpty() ? now() : s(day, "endTime"),
                "receiptImageUrlBase64", PNG_B64,
                "cashDrawer", o("openingCash", d(amounts, "startDayAmounts"), "closingCash", d(amounts, "closingCash"),
                        "cashInHand", d(amounts, "cashInHand"), "cashStatus", d(amounts, "cashStatus"), "payoutAmount", d(amounts, "payoutAmount")),
                "paymentSummary", o("total", s(pm, "total"), "paymentMethods", methods),
                "totalSales", o("totalSales", d(ts, "totalSalesAmount"), "taxableSales", money(taxable), "taxableSalesCount", String.valueOf(taxableN),
                        "totalTax", d(amounts, "taxAmount"), "totalTaxCount", String.valueOf(paid), "taxExempt", money(exempt),
                        "taxExemptCount", String.valueOf(exemptN), "giftCardSales", money(giftSalesAmt),
                        "giftCardSalesCount", String.valueOf(sc.of(giftSales).size()), "serviceCharge", money(sc2),
                        "totalServiceChargeCount", String.valueOf(scN), "promoCode", money(promo), "totalPromoCodeCount", String.valueOf(promoN),
                        "loyalty", money(loyalty), "totalLoyaltyCount", String.valueOf(loyaltyN), "refund", r2(refunds),
                        "totalRefundCount", String.valueOf(refundN), "collectedTip", money(d(tp, "totalTipAmount")),
                        "collectedTipCount", String.valueOf(tp.getAsJsonArray("list").size()), "refundedTip", "0.00", "refundedTipCount", "0",
                        "numberOfCheckPaid", String.valueOf(paid)),
                "void", a(o("itemCancel", s(v, "itemCancel"), "itemCancelCount", String.valueOf(i(v, "itemCancelCount")),
                        "groupCancel", d(v, "groupCancel"), "groupCancelCount", String.valueOf(i(v, "groupCancelCount")))),
                "paidOut", paidOut(sc),
                "tipPool", o("collectedTip", d(tp, "totalTipAmount"), "collectedTipCount", String.valueOf(tp.getAsJsonArray("list").size()),
                        "refundedTip", 0, "refundedTipCount", "0"),
                "promoSummary", summary(sc, "promocode", "promoCodeList", "promocode", "promoCount", "discountAmount").get("promoCodeList"),
                "categorySales", cats, "responseMsg", "Success");
    }

    /** The report filter and server of the cash drawer that each session (access token) last fetched. */
    final Map<String, String[]> drawerScopes = new HashMap<>();

    /** Pushes the live drawer figures to the cash-drawer screens (posCashDrawerView). */
    void drawerChanged() {
        for (String token : new ArrayList<>(tokens.keySet())) drawerTo(token);
    }

    /** posCashDrawerView to one session, with the figures of the scope it last fetched (the whole location until then). */
    void drawerTo(String token) {
        String[] f = drawerScopes.getOrDefault(token, new String[]{null, "0"});
        Scope sc = scope(f[0], "", f[1]);
        if (sc.day != null) toToken.send(token, "posCashDrawerView", o("data", o("list", amounts(sc))));
    }
}

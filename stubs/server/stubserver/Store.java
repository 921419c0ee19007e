// Stand-in for the maker's backend server (test support), not the vendor's code: the in-memory state
// (seeded from stubs/server/seed.json) and the business rules behind the REST endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

import static stubserver.J.*;

class Store {
    /** A refused request: answered with HTTP 200 (or this code, see asStatus) and this info.code plus data.responseMsg. */
    static final class Refuse extends RuntimeException {
        final int code;
        final JsonObject data;

        Refuse(int code, String msg) {
            this(code, msg, new JsonObject());
        }

        Refuse(int code, String msg, JsonObject data) {
            super(msg);
            this.code = code;
            this.data = data;
            data.addProperty("responseMsg", msg);
        }

        /** Sent as the HTTP status instead (calls whose callers read response.code(), e.g. 409 "day not started"). */
        boolean asStatus;

        Refuse asStatus() {
            asStatus = true;
            return this;
        }
    }

    static final String PNG_B64 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    static final byte[] PNG = Base64.getDecoder().decode(PNG_B64);
    static final String[] PERMS = {"posSettings", "posQuickService", "posTableService", "endDayReport", "clockIn", "clockOut",
            "breakIn", "breakOut", "voidItem", "voidCheck", "giftCard", "receiptReprint", "startDay", "endDay", "deviceInfo",
            "showSignature", "showReceipt", "printBill", "tableTransfer", "serviceCharge", "deliverySales", "taxExempt",
            "tipAdjustment", "payOut", "promoCode", "addTip", "cashDrawer", "transactions", "tabletSettings"};

    final String base;
    final JsonObject seed, loc;
    final List<JsonObject> users, floors, customers, days = new ArrayList<>(), attendance = new ArrayList<>(),
            payouts = new ArrayList<>(), cashTips = new ArrayList<>(), giftSales = new ArrayList<>(), mails = new ArrayList<>(),
            itemVoids = new ArrayList<>(), gateway = new ArrayList<>(), shiftEnds = new ArrayList<>();
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> cards = new LinkedHashMap<>(), devices = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> tokenDevice = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    BiConsumer<String, JsonObject> broadcast = (e, p) -> { };
    /** Sends an event to the sockets of one session (its access token). */
    interface ToToken {
        void send(String token, String event, JsonObject payload);
    }

    ToToken toToken = (t, e, p) -> { };

    Store(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        loc = seed.getAsJsonObject("location");
        users = objs(arr(seed, "users"));
        floors = objs(arr(seed, "floors"));
        customers = objs(arr(seed, "customers"));
        for (JsonObject f : floors) for (JsonObject t : objs(arr(f, "tables"))) freeTable(t, "open");
        for (JsonObject c : objs(arr(seed, "giftCards"))) cards.put(s(c, "cardNumber"), c);
        for (JsonObject c : objs(arr(seed, "coupons"))) {
            JsonArray codes = new JsonArray();
            for (JsonElement e : arr(c, "codes")) codes.add(o("couponCode", e.getAsString(), "used", 0));
            c.add("codes", codes);
        }
        counters.put("check", 1000);
        counters.put("split", 5000);
        counters.put("detail", 10000);
    }

    int next(String k) {
        int v = counters.getOrDefault(k, 0) + 1;
        counters.put(k, v);
        return v;
    }

    // ------------------------------------------------------------------ time
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter OFF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static LocalDateTime at(String ts) {
        return ts == null || ts.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(ts.replace(' ', 'T'));
    }

    static String iso(String ts) {
        return at(ts).format(ISO);
    }

    static String isoOff(String ts) {
        return at(ts).atZone(ZoneId.systemDefault()).format(OFF);
    }

    // ------------------------------------------------------------------ users, sessions, devices
    JsonObject userById(int id) {
        for (JsonObject u : users) if (i(u, "userId") == id) return u;
        return null;
    }

    JsonObject userByPin(String pin) {
        for (JsonObject u : users) if (!pin.isEmpty() && s(u, "posPIN").equals(pin)) return u;
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    int perm(JsonObject u, String p) {
        JsonElement ps = u.get("permissions");
        if (ps != null && ps.isJsonPrimitive()) return "all".equals(ps.getAsString()) ? 1 : 0;
        return ps != null && ps.isJsonObject() ? i(ps.getAsJsonObject(), p) : 0;
    }

    void need(JsonObject u, String p) {
        if (perm(u, p) != 1) throw new Refuse(403, "You do not have permission for this action");
    }

    boolean manager(JsonObject u) {
        return perm(u, "endDay") == 1;
    }

    /** Settings of the tablet behind a token (printer IPs, service type ...), over the location's. */
    JsonObject device(String token) {
        JsonObject d = loc.deepCopy();
        JsonObject own = devices.get(tokenDevice.getOrDefault(token, ""));
        if (own != null) for (Map.Entry<String, JsonElement> e : own.entrySet()) d.add(e.getKey(), e.getValue());
        return d;
    }

    JsonObject openDay() {
        for (JsonObject d : days) if (s(d, "status").equals("open")) return d;
        return null;
    }

    JsonObject dayNeeded() {
        JsonObject d = openDay();
        if (d == null) throw new Refuse(409, "Day has not been started yet");
        return d;
    }

    JsonObject openAttendance(int userId) {
        for (JsonObject a : attendance) if (i(a, "userId") == userId && s(a, "clockOut").isEmpty()) return a;
        return null;
    }

    JsonObject openBreak(JsonObject att) {
        if (att != null) for (JsonObject b : objs(arr(att, "breaks"))) if (s(b, "end").isEmpty()) return b;
        return null;
    }

    String payrollName(int id) {
        for (JsonObject p : objs(arr(seed, "payrollCategories"))) if (i(p, "id") == id) return s(p, "name");
        return "";
    }

    /** Permission flags and tablet settings shared by the login reply and api/Users/detail. */
    JsonObject profile(JsonObject u, String token) {
        JsonObject d = device(token), day = openDay(), att = openAttendance(i(u, "userId"));
        JsonObject b = openBreak(att);
        // the payroll role of the open shift (picked at clock-in), else the user's own
        int role = att != null && i(att, "payrollId") > 0 ? i(att, "payrollId") : i(u, "payrollId");
        JsonObject p = o("userId", i(u, "userId"), "fullname", s(u, "fullname"), "userType", i(u, "userType"),
                "role", s(u, "role"), "userRole", s(u, "role"), "isOwner", i(u, "isOwner"), "locationId", i(loc, "locationId"),
                "locationName", s(loc, "locationName"), "dayId", day == null ? 0 : i(day, "dayId"),
                "startDayTime", day == null ? "" : s(day, "startTime"), "endDayTime", day == null ? "" : s(day, "endTime"),
                "isClockin", att == null ? "0" : "1", "isBreakIn", b == null ? "" : s(b, "id"),
                "menuId", i(loc, "menuId"), "menuName", s(loc, "menuName"), "paymentTypeId", String.valueOf(i(d, "paymentTypeId")),
                "paymentTypeName", paymentTypeName(i(d, "paymentTypeId")), "dateFormat", s(loc, "dateFormat"),
                "defaultCurrency", s(loc, "defaultCurrency"), "defaultCurrencySymbol", s(loc, "defaultCurrency"),
                "moneyFormat", s(loc, "moneyFormat"), "timezone", s(loc, "timezone"), "defaultLanguage", "en",
                "serviceType", s(d, "serviceType"), "setTransactionHomePage", i(d, "setTransactionHomePage"),
                "isSchedulesubscribed", i(u, "isSchedulesubscribed"), "isScheduleSubscribed", i(u, "isSchedulesubscribed"),
                "isPayrollScheduled", i(u, "isPayrollScheduled"), "isSubscriptionOver", 0, "isTrialOver", 0, "issetupdone", 1,
                "userPayrollCategoryName", payrollName(role), "userPayrollId", String.valueOf(role),
                "paymentSettings", d.get("paymentSettings"), "hardCodedApiUrl", d.get("hardCodedApiUrl"), "theme", "light",
                "lastLogin", now(), "avatar", base + "static/avatar.png", "responseMsg", "Success");
        for (String k : new String[]{"printerIp", "paxIp", "hotKitchenPrinterIp", "coldKitchenPrinterIp", "barPrinterIp",
                "miscPrinterIp", "edynamoMacId", "deviceIp"}) p.addProperty(k, s(d, k));
        for (String k : PERMS) p.addProperty(k, perm(u, k));
        return p;
    }

    String paymentTypeName(int id) {
        for (JsonObject t : objs(arr(seed, "paymentTypes"))) if (i(t, "paymentMethodsId") == id) return s(t, "methodName");
        return "";
    }

    String issueToken(JsonObject u, String uuid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, i(u, "userId"));
        tokenDevice.put(t, uuid);
        return t;
    }

    /** Ends the user's sessions other than keep (optionally only those on other tablets) and tells them. */
    int forceLogoutOthers(int userId, String keep, boolean otherDevicesOnly) {
        int n = 0;
        for (String t : new ArrayList<>(tokens.keySet())) {
            if (tokens.get(t) != userId || t.equals(keep)) continue;
            if (otherDevicesOnly && tokenDevice.getOrDefault(t, "").equals(tokenDevice.getOrDefault(keep, ""))) continue;
            toToken.send(t, "posForceLogout", o("data", o("userId", userId, "responseMsg", "You are forced to logout")));
            tokens.remove(t);
            tokenDevice.remove(t);
            n++;
        }
        return n;
    }

    // ------------------------------------------------------------------ floors and tables
    static void freeTable(JsonObject t, String status) {
        t.addProperty("tableStatus", status);
        t.addProperty("filedChairs", 0);
        t.addProperty("checkNo", "");
        t.addProperty("serverName", "");
        t.addProperty("serverId", 0);
        t.addProperty("transactionId", 0);
        t.addProperty("customerId", "");
        t.addProperty("firstName", "");
        t.addProperty("lastName", "");
        t.addProperty("mobileNo", "");
    }

    JsonObject table(int id) {
        for (JsonObject f : floors) for (JsonObject t : objs(arr(f, "tables"))) if (i(t, "tableId") == id) return t;
        return null;
    }

    JsonObject floorOf(int tableId) {
        for (JsonObject f : floors) for (JsonObject t : objs(arr(f, "tables"))) if (i(t, "tableId") == tableId) return f;
        return null;
    }

    void layoutChanged(JsonObject floor, String event) {
        if (floor == null) return;
        if (event.equals("posTableTransfer"))
            broadcast.accept(event, o("data", o("floormapName", s(floor, "floormapName"), "floormapId", i(floor, "floormapId"),
                    "list", a(o("tables", floor.get("tables"))))));
        else broadcast.accept(event, o("data", o("list", a(floor))));
    }

    // ------------------------------------------------------------------ menu
    List<JsonObject> categories() {
        return objs(arr(seed, "menu"));
    }

    JsonObject menuItem(int itemId) {
        for (JsonObject c : categories()) for (JsonObject it : objs(arr(c, "items"))) if (i(it, "itemId") == itemId) {
            it.addProperty("categoryId", i(c, "categoryId"));
            return it;
        }
        return null;
    }

    JsonObject group(int id) {
        for (JsonObject g : objs(arr(seed, "modifierGroups"))) if (i(g, "groupId") == id) return g;
        return null;
    }

    /** A menu item as QuickService_Response.ItemArray. */
    JsonObject itemView(JsonObject it, int categoryId) {
        JsonArray flat = new JsonArray(), groups = new JsonArray();
        for (JsonElement gid : arr(it, "modifierGroups")) {
            JsonObject g = group(gid.getAsInt());
            if (g == null) continue;
            JsonArray mods = new JsonArray();
            for (JsonObject m : objs(arr(g, "modifiers"))) {
                JsonObject mv = o("id", i(m, "modifierId"), "modifierId", i(m, "modifierId"), "modifierName", s(m, "modifierName"),
                        "salePrice", s(m, "salePrice"), "taxApplicable", i(m, "taxApplicable"), "isOptional", i(m, "isOptional"), "itemchecked", i(m, "isOptional"),
                        "groupId", i(g, "groupId"), "groupName", s(g, "groupName"), "minQty", "0", "maxQty", "1",
                        "saleAfterTaxPrice", s(m, "salePrice"), "AddNoExtraOnSide", "");
                mods.add(mv);
                flat.add(mv.deepCopy());
            }
            groups.add(o("groupId", i(g, "groupId"), "groupName", s(g, "groupName"), "minGrpModifier", s(g, "minGrpModifier"),
                    "maxGrpModifier", s(g, "maxGrpModifier"), "strAllFineToGo", "", "modifier", mods));
        }
        // The item's own modifiers (no group); isOptional 1 = comes with the item (on until taken off, then "NO").
        for (JsonObject m : objs(arr(it, "modifiers")))
            flat.add(o("id", i(m, "modifierId"), "modifierId", i(m, "modifierId"), "modifierName", s(m, "modifierName"),
                    "salePrice", s(m, "salePrice"), "taxApplicable", i(m, "taxApplicable"), "isOptional", i(m, "isOptional"),
                    "itemchecked", i(m, "isOptional"), "groupId", 0, "groupName", "", "minQty", "0", "maxQty", "1",
                    "saleAfterTaxPrice", s(m, "salePrice"), "AddNoExtraOnSide", ""));
        JsonArray options = new JsonArray();
        for (JsonObject op : objs(arr(it, "options")))
            options.add(o("optionId", i(op, "optionId"), "id", i(op, "optionId"), "optionName", s(op, "optionName"), "salePrice", s(op, "salePrice"),
                    "taxApplicable", i(op, "taxApplicable"), "itemchecked", 0, "modifier", new JsonArray(), "modifierGroupData", new JsonArray()));
        return o("itemId", i(it, "itemId"), "itemName", s(it, "itemName"), "categoryId", String.valueOf(categoryId),
                "itemImageUrl", base + "static/item/" + i(it, "itemId") + ".png", "salePrice", s(it, "salePrice"),
                "salePrice2", s(it, "salePrice"), "specialPrice", "", "taxApplicable", s(it, "taxApplicable"),
                "isWeighItem", i(it, "isWeighItem"), "weighScale", it.has("weighScale") ? it.get("weighScale") : o("small", 0, "medium", 0, "large", 0, "extraLarge", 0, "others", 0),
                "sort", i(it, "itemId"), "printer", s(it, "printer"), "itemOpenAmount", i(it, "itemOpenAmount"),
                "itemOpenAmountDesc", s(it, "itemOpenAmountDesc"), "isItemOutOfStock", i(it, "isItemOutOfStock"),
                "promoCode", "", "promocode_type", "", "modRqMin", "0", "modRqMax", "0", "isModRqChecked", "0",
                "optRqMin", "0", "optRqMax", "0", "isOptRqChecked", "0", "options", options, "modifier", flat,
                "modifierGroupData", groups, "selectedCup", "", "weighItem", "");
    }

    JsonObject categoryView(JsonObject c, List<JsonObject> items) {
        JsonArray arr = new JsonArray();
        for (JsonObject it : items) arr.add(itemView(it, i(c, "categoryId")));
        return o("categoryId", i(c, "categoryId"), "categoryName", s(c, "categoryName"),
                "categoryImageUrl", base + "static/category/" + i(c, "categoryId") + ".png", "sort", i(c, "sort"), "itemArray", arr);
    }

    JsonArray categoryList() {
        JsonArray l = new JsonArray();
        for (JsonObject c : categories())
            l.add(o("categoryId", i(c, "categoryId"), "categoryName", s(c, "categoryName"), "menuBuilderId", i(loc, "menuId"),
                    "categoryImageUrl", base + "static/category/" + i(c, "categoryId") + ".png", "sort", i(c, "sort")));
        return l;
    }

    // ------------------------------------------------------------------ orders
    JsonObject order(String idOrCheck) {
        int id = (int) num(idOrCheck);
        if (orders.containsKey(id)) return orders.get(id);
        for (JsonObject o : orders.values()) if (s(o, "checkNo").equals(idOrCheck)) return o;
        for (JsonObject o : orders.values()) for (JsonObject sp : objs(arr(o, "splits"))) if (i(sp, "id") == id && id > 0) return o;
        throw new Refuse(404, "Order not found");
    }

    static boolean open(JsonObject o) {
        int st = i(o, "orderStatus");
        return st != 2 && st != 4 && st != 5;
    }

    JsonObject detail(JsonObject o, int detailsId) {
        for (JsonObject it : objs(arr(o, "items"))) if (i(it, "detailsId") == detailsId) return it;
        return null;
    }

    /** Finds the order object and the item array in a saveTransactions / updateTransactions body. */
    static JsonObject txPart(JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonObject() && (e.getValue().getAsJsonObject().has("billAmount") || e.getValue().getAsJsonObject().has("serverId")
                    || e.getKey().toLowerCase().startsWith("transaction"))) return e.getValue().getAsJsonObject();
        return body;
    }

    static JsonArray itemsPart(JsonObject body) {
        for (JsonObject part : new JsonObject[]{body, txPart(body)})
            for (Map.Entry<String, JsonElement> e : part.entrySet())
                if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 && e.getValue().getAsJsonArray().get(0).isJsonObject()
                        && e.getValue().getAsJsonArray().get(0).getAsJsonObject().has("itemId")) return e.getValue().getAsJsonArray();
        return new JsonArray();
    }

    /** A line from a TransactionDetail of the app; the price comes from the menu unless the item is open-priced. */
    JsonObject newLine(JsonObject d) {
        JsonObject m = menuItem(i(d, "itemId"));
        JsonElement mods = d.has("modifier_details") ? d.get("modifier_details") : d.get("modifierDetails");
        JsonArray modArr = mods == null ? new JsonArray() : mods.isJsonArray() ? mods.getAsJsonArray()
                : parse(mods.getAsString()) instanceof JsonArray ? parse(mods.getAsString()).getAsJsonArray() : new JsonArray();
        double modCost = 0;
        for (JsonObject md : objs(modArr)) {
            double c = d(md, "modifier_price_without_money_format");
            if (c == 0) c = d(md, "modifier_cost");
            modCost += c * Math.max(1, i(md, "qty"));
        }
        boolean open = m == null || i(m, "itemOpenAmount") == 1 || "1".equals(s(d, "isWeightable"));
        double unit = open ? d(d, "itemPrice") : num(s(m, "salePrice")) + modCost;
        int qty = Math.max(1, i(d, "qty"));
        JsonObject line = o("detailsId", next("detail"), "itemId", i(d, "itemId"),
                "name", m != null && s(d, "name").isEmpty() ? s(m, "itemName") : s(d, "name"), "qty", qty, "unitPrice", unit,
                "categoryId", m != null ? i(m, "categoryId") : i(d, "categoryId"), "taxable", m == null ? 1 : i(m, "taxApplicable"),
                "modifierDetails", modArr.toString(), "specialInstruction", s(d, "specialInstruction"), "onHold", i(d, "onHold"),
                "printer", m == null ? "misc" : s(m, "printer"), "selectedCup", s(d, "selectedCup"), "weighItem", s(d, "weighItem"),
                "splitId", 0, "sentToKitchen", i(d, "onHold") == 1 ? 0 : 1, "voidQty", 0);
        priceLine(line);
        return line;
    }

    void priceLine(JsonObject l) {
        double total = r2(d(l, "unitPrice") * i(l, "qty"));
        l.addProperty("itemPrice", r2(d(l, "unitPrice")));
        l.addProperty("itemTotal", total);
        l.addProperty("itemTax", r2(rawTax(l)));
    }

    /** A line's tax before rounding: like the order screen, a check adds these up and rounds its tax once. */
    double rawTax(JsonObject l) {
        return i(l, "taxable") == 1 ? d(l, "itemTotal") * d(loc, "taxRate") / 100 : 0.0;
    }

    /** Totals of the order from its lines and adjustments; splits and payments included. */
    void recompute(JsonObject o) {
        // A promo given for chosen lines (promoItems: their detailsIds) counts on them only; else on the whole check.
        JsonArray chosen = arr(o, "promoItems");
        double sub = 0, base = 0;
        for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) {
            sub += d(l, "itemTotal");
            if (chosen.size() == 0 || chosen.contains(new JsonPrimitive(i(l, "detailsId")))) base += d(l, "itemTotal");
        }
        double promo = 0, coupon = d(o, "couponValue"), loyalty = d(o, "redeemedLoyaltyPrice"), tax = 0;
        if (!s(o, "promocode").isEmpty()) promo = i(o, "promoType") == 1 ? base * d(o, "promoValue") / 100 : d(o, "promoValue");
        promo = Math.min(promo, base);
        // Each line's tax shrinks with its share of the promo; coupon and points then lower all lines alike.
        for (JsonObject l : objs(arr(o, "items"))) {
            boolean on = i(l, "qty") > 0 && base > 0 && (chosen.size() == 0 || chosen.contains(new JsonPrimitive(i(l, "detailsId"))));
            double off = on ? promo * d(l, "itemTotal") / base : 0;
            l.addProperty("promoDiscount", chosen.size() > 0 ? r2(off) : 0);
            if (i(l, "qty") <= 0) continue;
            tax += d(l, "itemTotal") > 0 ? rawTax(l) * (1 - off / d(l, "itemTotal")) : rawTax(l);
        }
        coupon = Math.min(coupon, sub - promo);
        loyalty = Math.min(loyalty, sub - promo - coupon);
        double disc = promo + coupon + loyalty;
        double ratio = sub - promo > 0 ? (sub - disc) / (sub - promo) : 1;
        double taxOut = i(o, "isTaxExempt") == 1 ? 0 : tax * ratio;
        double sc = s(o, "serviceCharge").isEmpty() ? 0
                : i(o, "serviceChargeType") == 1 ? sub * d(o, "serviceChargeFee") / 100 : d(o, "serviceChargeFee");
        double net = r2(sub - disc + taxOut + sc);
        double paid = 0, tips = 0;
        for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0) {
            paid += d(p, "payAmount");
            tips += d(p, "tipAmount");
        }
        o.addProperty("billAmount", r2(sub));
        o.addProperty("tax", r2(taxOut));
        // The tax left after the discounts (the receipts and the seat grid show it as the check's tax).
        o.addProperty("discountedTax", r2(taxOut));
        o.addProperty("discountedPrice", r2(promo));
        o.addProperty("couponAmount", r2(coupon));
        o.addProperty("redeemedLoyaltyPrice", r2(loyalty));
        o.addProperty("discount", r2(disc));
        o.addProperty("serviceChargePrice", r2(sc));
        o.addProperty("netAmount", net);
        // A delivery sale is the whole check sold through the platform (the receipt prints it as the total).
        o.addProperty("deliverySalesPrice", s(o, "deliverySales").isEmpty() ? 0 : net);
        o.addProperty("paidAmount", r2(paid));
        o.addProperty("tipAmount", r2(tips));
        o.addProperty("remainingPayment", r2(Math.max(0, net - paid)));
        List<JsonObject> splits = objs(arr(o, "splits"));
        // An even split rounds each share to the cent; the last share takes what the others leave, so the shares add up.
        double leftSub = r2(sub), leftTax = r2(taxOut), leftNet = net;
        for (JsonObject sp : splits) {
            double sSub = 0, sItemTax = 0;
            if (i(o, "splitType") == 1) sSub = sub / splits.size();
            else for (JsonObject l : objs(arr(o, "items"))) if (i(l, "splitId") == i(sp, "id") && i(l, "qty") > 0) {
                sSub += d(l, "itemTotal");
                sItemTax += rawTax(l);
            }
            double share = sub > 0 ? sSub / sub : 0, sPaid = 0;
            boolean last = i(o, "splitType") == 1 && sp == splits.get(splits.size() - 1);
            // A split by item carries its own items' tax (discounts and service charge pro rata).
            double sTax = last ? r2(leftTax) : i(o, "splitType") == 1 ? r2(taxOut * share) : r2(i(o, "isTaxExempt") == 1 ? 0 : sItemTax * ratio);
            double sBill = last ? r2(leftSub) : r2(sSub);
            double sNet = last ? r2(leftNet) : i(o, "splitType") == 1 ? r2(net * share) : r2(sSub - disc * share + sTax + sc * share);
            leftSub -= sBill;
            leftTax -= sTax;
            leftNet -= sNet;
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0 && i(p, "splitId") == i(sp, "id")) sPaid += d(p, "payAmount");
            sp.addProperty("billAmount", sBill);
            sp.addProperty("tax", sTax);
            sp.addProperty("netAmount", sNet);
            sp.addProperty("paidAmount", r2(sPaid));
            sp.addProperty("remaining", r2(Math.max(0, sNet - sPaid)));
            if (i(sp, "orderStatus") != 4 && i(sp, "orderStatus") != 5)
                sp.addProperty("orderStatus", sNet > 0 && sPaid >= sNet - 0.005 ? 2 : 1);
        }
    }

    JsonObject newOrder(JsonObject u, JsonObject tx, JsonArray lines, JsonObject day) {
        int id = next("order");
        JsonObject o = o("id", id, "checkNo", String.valueOf(next("check")), "orderDate", now(), "dayId", i(day, "dayId"),
                "serverId", i(u, "userId"), "serverName", s(u, "fullname"), "tableId", i(tx, "tableId"), "tableNo", "",
                "floormapId", 0, "serviceType", s(tx, "serviceType").isEmpty() ? "quickService" : s(tx, "serviceType"),
                "customerId", i(tx, "customerId"), "customerName", "", "toGoCustomerFirstName", s(tx, "toGoCustomerFirstName"),
                "moduleType", s(tx, "moduleType").isEmpty() ? "smartPOS" : s(tx, "moduleType"),
                "orderStatus", i(tx, "orderStatus") == 0 ? 1 : i(tx, "orderStatus"), "printStatus", 0, "menuId", i(tx, "menuId"),
                "items", new JsonArray(), "payments", new JsonArray(), "splits", new JsonArray(), "splitType", 0,
                "itemSplitData", "", "promocode", "", "serviceCharge", "", "deliverySales", "", "isTaxExempt", 0);
        for (JsonObject d : objs(lines)) arr(o, "items").add(newLine(d));
        JsonObject c = customer(i(tx, "customerId"));
        if (c != null) o.addProperty("customerName", s(c, "firstName") + " " + s(c, "lastName"));
        if (!s(tx, "promocode").isEmpty()) applyPromo(o, s(tx, "promocode"));
        JsonObject t = table(i(tx, "tableId"));
        if (t != null) {
            JsonObject f = floorOf(i(t, "tableId"));
            o.addProperty("tableNo", s(t, "tableNo"));
            o.addProperty("floormapId", i(f, "floormapId"));
            seat(t, o, Math.max(i(t, "filedChairs"), 1));
        }
        recompute(o);
        orders.put(id, o);
        return o;
    }

    void seat(JsonObject t, JsonObject o, int chairs) {
        t.addProperty("tableStatus", "seated");
        t.addProperty("filedChairs", chairs);
        t.addProperty("checkNo", s(o, "checkNo"));
        t.addProperty("serverName", s(o, "serverName"));
        t.addProperty("serverId", i(o, "serverId"));
        t.addProperty("transactionId", i(o, "id"));
        JsonObject c = customer(i(o, "customerId"));
        if (c != null) {
            t.addProperty("customerId", String.valueOf(i(c, "id")));
            t.addProperty("firstName", s(c, "firstName"));
            t.addProperty("lastName", s(c, "lastName"));
            t.addProperty("mobileNo", s(c, "mobileNo"));
        }
    }

    /** Frees the order's table after it is settled or voided, and tells the floor screens. */
    void releaseTable(JsonObject o, String status) {
        JsonObject t = table(i(o, "tableId"));
        if (t != null && i(t, "transactionId") == i(o, "id")) {
            freeTable(t, status);
            layoutChanged(floorOf(i(t, "tableId")), "posLayoutStatusChange");
        }
    }

    JsonObject customer(int id) {
        for (JsonObject c : customers) if (i(c, "id") == id && id > 0) return c;
        return null;
    }

    // ------------------------------------------------------------------ adjustments
    void applyPromo(JsonObject o, String code) {
        for (JsonObject p : objs(arr(seed, "promoCodes")))
            if (s(p, "promoCode").equalsIgnoreCase(code) || String.valueOf(i(p, "promocodeId")).equals(code)) {
                o.addProperty("promocode", s(p, "promoCode"));
                o.addProperty("promocodeId", i(p, "promocodeId"));
                o.addProperty("promoType", i(p, "promocodeType"));
                o.addProperty("promoValue", d(p, "discountAmountOrPercentage"));
                return;
            }
        throw new Refuse(404, "Invalid promo code");
    }

    JsonObject couponCode(String code) {
        for (JsonObject c : objs(arr(seed, "coupons")))
            for (JsonObject cc : objs(arr(c, "codes"))) if (s(cc, "couponCode").equalsIgnoreCase(code)) {
                cc.add("coupon", c);
                return cc;
            }
        return null;
    }

    JsonObject serviceChargeDef(int id) {
        for (JsonObject sc : objs(arr(seed, "serviceCharges"))) if (i(sc, "id") == id) return sc;
        throw new Refuse(404, "Service charge not found");
    }

    // ------------------------------------------------------------------ payments
    boolean fullyPaid(JsonObject o) {
        return d(o, "netAmount") > 0 && d(o, "remainingPayment") <= 0.005;
    }

    /** Marks a settled order paid, credits loyalty points, frees the table. */
    void settle(JsonObject o) {
        if (i(o, "orderStatus") == 2) return;
        o.addProperty("orderStatus", 2);
        o.addProperty("paidDate", now());
        JsonObject c = customer(i(o, "customerId"));
        if (c != null && i(c, "isLoyalityCustomer") == 1 && i(o, "loyaltyEarned") == 0) {
            int pts = (int) Math.floor(d(o, "netAmount") * d(loc, "loyaltyPointsPerDollar"));
            c.addProperty("loyalityPoints", d(c, "loyalityPoints") + pts);
            o.addProperty("loyaltyEarned", pts);
        }
        releaseTable(o, "dirty");
    }

    JsonObject addPayment(JsonObject o, String method, double amount, double tip, int splitId, JsonObject card) {
        JsonObject day = openDay();
        JsonObject p = o("paymentId", next("payment"), "paymentMethod", method, "payAmount", r2(amount), "tipAmount", r2(tip),
                "splitId", splitId, "dateTime", now(), "dayId", day == null ? i(o, "dayId") : i(day, "dayId"), "refunded", 0,
                "isBatchClosed", 0, "serverId", i(o, "serverId"));
        if (card != null) for (Map.Entry<String, JsonElement> e : card.entrySet()) p.add(e.getKey(), e.getValue());
        arr(o, "payments").add(p);
        recompute(o);
        return p;
    }

    List<String> suggestedTips(double net) {
        List<String> r = new ArrayList<>();
        for (JsonElement e : arr(loc, "suggestedTipPercents")) r.add(money(net * e.getAsDouble() / 100));
        return r;
    }

    List<String> suggestedTypes() {
        List<String> r = new ArrayList<>();
        for (JsonElement e : arr(loc, "suggestedTipPercents")) r.add(String.valueOf(e.getAsInt()));
        return r;
    }

    // ------------------------------------------------------------------ views of an order
    JsonObject lineView(JsonObject l) {
        return o("itemId", i(l, "itemId"), "detailsId", i(l, "detailsId"), "name", s(l, "name"), "qty", i(l, "qty"),
                "itemPrice", d(l, "itemPrice"), "itemTotal", d(l, "itemTotal"), "itemTax", d(l, "itemTax"), "itemDiscount", d(l, "promoDiscount"),
                "itemPromoFlag", d(l, "promoDiscount") > 0 ? 1 : 0, "promoDisallow", 0, "updatedItemTotal", r2(d(l, "itemTotal") - d(l, "promoDiscount")), "categoryId", i(l, "categoryId"),
                "modifierDetails", s(l, "modifierDetails"), "itemImageUrl", base + "static/item/" + i(l, "itemId") + ".png",
                "onHold", i(l, "onHold"), "itemOnHold", i(l, "onHold"), "isSelectedForOnHold", 0, "splitId", i(l, "splitId"),
                "specialInstruction", s(l, "specialInstruction"), "isVoidRefundDone", i(l, "voidQty") > 0 ? 1 : 0,
                "selectedCup", s(l, "selectedCup"), "weighItem", s(l, "weighItem"));
    }

    JsonArray paymentViews(JsonObject o, int splitId) {
        JsonArray r = new JsonArray();
        for (JsonObject p : objs(arr(o, "payments"))) if (splitId < 0 || i(p, "splitId") == splitId) {
            JsonObject sp = split(o, i(p, "splitId"));
            r.add(o("paymentId", i(p, "paymentId"), "paymentMethod", s(p, "paymentMethod"), "cardType", s(p, "cardType"),
                    "payAmount", money(d(p, "payAmount")), "tipAmount", money(d(p, "tipAmount")), "authCode", s(p, "authCode"),
                    "creditCardNo", s(p, "creditCardNo"), "creditCardTransactionid", s(p, "genTransactionId"),
                    "tenderType", s(p, "tenderType"), "orderId", String.valueOf(i(o, "id")), "splitId", String.valueOf(i(p, "splitId")),
                    "splitNo", sp == null ? "0" : String.valueOf(i(sp, "splitNo")), "checkNo", s(o, "checkNo"),
                    "netAmount", money(d(o, "netAmount")), "billAmount", money(d(o, "billAmount")), "tax", money(d(o, "tax")),
                    "isPartialPayment", d(o, "remainingPayment") > 0 ? 1 : 0, "isBatchClosed", i(p, "isBatchClosed"),
                    "firstName", s(p, "firstName"), "lastName", s(p, "lastName"),
                    "orderStatus", i(p, "refunded") == 1 ? (i(p, "voided") == 1 ? 4 : 5) : i(o, "orderStatus"), "signatureImage", s(o, "signatureImage"),
                    "promocodeAmount", d(o, "discountedPrice"), "loyaltyAmount", d(o, "redeemedLoyaltyPrice"),
                    "serviceChargePrice", d(o, "serviceChargePrice"), "couponPrice", d(o, "couponAmount"),
                    "coupon", s(o, "couponCode"), "promocode", s(o, "promocode"), "serviceCharge", s(o, "serviceCharge"),
                    "deliverySales", s(o, "deliverySales")));
        }
        return r;
    }

    JsonObject split(JsonObject o, int splitId) {
        for (JsonObject sp : objs(arr(o, "splits"))) if (i(sp, "id") == splitId) return sp;
        return null;
    }

    /** Fields common to every list/detail view of an order. */
    JsonObject head(JsonObject o) {
        JsonObject c = customer(i(o, "customerId"));
        JsonArray cust = new JsonArray();
        if (c != null) cust.add(o("id", i(c, "id"), "firstName", s(c, "firstName"), "lastName", s(c, "lastName"),
                "mobileNo", s(c, "mobileNo"), "email", s(c, "email"), "loyalityPoints", d(c, "loyalityPoints")));
        List<JsonObject> splits = objs(arr(o, "splits"));
        double splitPaid = 0;
        for (JsonObject sp : splits) splitPaid += d(sp, "paidAmount");
        return o("id", i(o, "id"), "transactionId", i(o, "id"), "checkNo", s(o, "checkNo"), "orderDate", s(o, "orderDate"),
                "tableId", String.valueOf(i(o, "tableId")), "tableNo", s(o, "tableNo"), "floormapId", i(o, "floormapId"),
                "floorMapId", i(o, "floormapId"), "orderStatus", i(o, "orderStatus"), "billAmount", d(o, "billAmount"),
                "tax", d(o, "tax"), "taxAmount", d(o, "tax"), "netAmount", d(o, "netAmount"), "discount", d(o, "discount"),
                "discountedPrice", d(o, "discountedPrice"), "discountType", i(o, "promoType"), "discountedTax", d(o, "discountedTax"),
                "promocode", s(o, "promocode"), "promocodeId", i(o, "promocodeId"), "isPromoCodeApplied", s(o, "promocode").isEmpty() ? 0 : 1,
                "coupon", s(o, "couponCode"), "couponcodeId", i(o, "couponId"), "couponAmount", d(o, "couponAmount"),
                "isLoyaltyApplied", d(o, "redeemedLoyaltyPrice") > 0 ? 1 : 0, "loyaltyRedeemed", String.valueOf(i(o, "loyaltyPoints")),
                "redeemedLoyaltyPrice", d(o, "redeemedLoyaltyPrice"),
                "isServiceChargeApplied", s(o, "serviceCharge").isEmpty() ? 0 : 1, "serviceChargePrice", d(o, "serviceChargePrice"),
                "isTaxExempt", i(o, "isTaxExempt"), "taxExempt", i(o, "isTaxExempt"),
                "isDeliverySalesApplied", s(o, "deliverySales").isEmpty() ? 0 : 1, "deliverySales", s(o, "deliverySales"),
                "deliverySalesPrice", d(o, "deliverySalesPrice"), "isSplitPayment", splits.isEmpty() ? 0 : 1,
                "isOldSplit", i(o, "splitType") == 2 ? 1 : 0, "isPartialPayment", d(o, "paidAmount") > 0 && d(o, "remainingPayment") > 0 ? 1 : 0,
                "partialAmount", d(o, "remainingPayment"), "splitPaidAmount", r2(splitPaid),
                "splitRemainingAmount", d(o, "remainingPayment"), "remainingPayment", d(o, "remainingPayment"),
                "printStatus", String.valueOf(i(o, "printStatus")), "itemSplitData", s(o, "itemSplitData"),
                "suggestedTip", suggestedTips(d(o, "netAmount")), "suggestedType", suggestedTypes(),
                "customerId", i(o, "customerId"), "customerID", i(o, "customerId"),
                "customerName", c == null ? s(o, "toGoCustomerFirstName") : s(c, "firstName") + " " + s(c, "lastName"),
                "mobileNo", c == null ? "" : s(c, "mobileNo"), "customerDetails", cust, "serverId", i(o, "serverId"),
                "serverName", s(o, "serverName"), "serviceType", s(o, "serviceType"), "toGoCustomerFirstName", s(o, "toGoCustomerFirstName"),
                "receiptImageUrl", base + "static/logo.png", "receiptImageUrlBase64", PNG_B64, "tipAmount", money(d(o, "tipAmount")),
                "moduleType", s(o, "moduleType"), "paymentMethod", methods(o, -1));
    }

    String methods(JsonObject o, int splitId) {
        List<String> m = new ArrayList<>();
        for (JsonObject p : objs(arr(o, "payments")))
            if ((splitId < 0 || i(p, "splitId") == splitId) && !m.contains(s(p, "paymentMethod"))) m.add(s(p, "paymentMethod"));
        return String.join(",", m);
    }

    /** The order as listById returns it (read by three client views). */
    JsonObject detailView(JsonObject o) {
        JsonObject v = head(o);
        JsonArray lines = new JsonArray(), splits = new JsonArray();
        for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) lines.add(lineView(l));
        // A settled check lists each gift-card payment as a gift-card line (voided through GiftCards/transactionVoid).
        if (!open(o)) for (JsonObject p : objs(arr(o, "payments"))) if (!s(p, "giftCardNumber").isEmpty())
            lines.add(o("itemId", 0, "detailsId", 0, "name", "Gift Card", "qty", 1, "itemPrice", d(p, "payAmount"), "itemTotal", d(p, "payAmount"),
                    "itemTax", 0, "modifierDetails", "[]", "giftCardNumber", s(p, "giftCardNumber"), "gcAuthCode", s(p, "authCode"),
                    "gcSplitID", String.valueOf(i(p, "splitId")), "isVoidRefundDone", i(p, "refunded")));
        for (JsonObject sp : objs(arr(o, "splits"))) {
            JsonObject d = head(o);
            JsonArray sl = new JsonArray();
            for (JsonObject l : objs(arr(o, "items")))
                if (i(l, "qty") > 0 && (i(o, "splitType") == 1 || i(l, "splitId") == i(sp, "id"))) sl.add(lineView(l));
            for (String k : new String[]{"billAmount", "tax", "netAmount"}) d.addProperty(k, d(sp, k));
            d.addProperty("taxAmount", d(sp, "tax"));
            d.addProperty("discountedTax", d(sp, "tax"));
            d.addProperty("splitNo", i(sp, "splitNo"));
            d.addProperty("checkNo", s(sp, "checkNo"));
            d.addProperty("orderStatus", i(sp, "orderStatus"));
            d.addProperty("printStatus", String.valueOf(i(sp, "printStatus")));
            d.addProperty("splitPaidAmount", d(sp, "paidAmount"));
            d.addProperty("splitRemainingAmount", d(sp, "remaining"));
            d.addProperty("paymentMethod", methods(o, i(sp, "id")));
            d.addProperty("tipAmount", money(tipOf(o, i(sp, "id"))));
            d.addProperty("isPartialPayment", d(sp, "paidAmount") > 0 && d(sp, "remaining") > 0 ? 1 : 0);
            // A split's partialAmount is what has been paid on it (the split screens show net - partialAmount as due).
            d.addProperty("partialAmount", d(sp, "paidAmount"));
            // Its payments; an unpaid split has one row of its adjustments, which the split screens read from row 0.
            JsonArray pays = paymentViews(o, i(sp, "id"));
            if (pays.size() == 0) pays.add(o("paymentId", 0, "payAmount", "0.00", "splitId", String.valueOf(i(sp, "id")),
                    "splitNo", String.valueOf(i(sp, "splitNo")), "promocodeAmount", 0.0, "loyaltyAmount", 0.0,
                    "serviceChargePrice", 0.0, "couponPrice", 0.0));
            d.add("partialPaymentDetails", pays);
            d.add("itemDetails", sl);
            splits.add(o("splitId", i(sp, "id"), "splitIsHoldSelected", 0, "details", a(d)));
        }
        v.add("itemDetails", lines);
        // No splits is null, not []: the split-by-item screen loads the check's items only then.
        v.add("splitDetails", splits.size() == 0 ? com.google.gson.JsonNull.INSTANCE : splits);
        v.add("partialPaymentDetails", paymentViews(o, -1));
        v.addProperty("responseMsg", "Success");
        return v;
    }

    double tipOf(JsonObject o, int splitId) {
        double t = 0;
        for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0 && (splitId < 0 || i(p, "splitId") == splitId)) t += d(p, "tipAmount");
        return t;
    }

    /** A row of api/PosTransactions/list (ResponseBody.Datum); its orderDate in UTC, in the form Transaction_adapter reads. */
    JsonObject rowView(JsonObject o) {
        JsonObject t = table(i(o, "tableId"));
        JsonArray lines = new JsonArray();
        for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) lines.add(lineView(l));
        List<String> m = new ArrayList<>();
        for (JsonObject p : objs(arr(o, "payments"))) if (!m.contains(s(p, "paymentMethod"))) m.add(s(p, "paymentMethod"));
        JsonObject h = head(o);
        return o("id", i(o, "id"), "orderDate", at(s(o, "orderDate")).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(ISO) + ".000Z", "tableId", i(o, "tableId"), "tableNo", s(o, "tableNo"),
                "billAmount", money(d(o, "billAmount")), "netAmount", money(d(o, "netAmount")), "tipAmount", d(o, "tipAmount"),
                "orderStatus", i(o, "orderStatus"), "customerID", i(o, "customerId"), "customerName", s(h, "customerName"),
                "checkNo", s(o, "checkNo"), "serverName", s(o, "serverName"), "serverId", String.valueOf(i(o, "serverId")),
                "itemDetails", lines, "capacity", t == null ? 0 : i(t, "tableCapacity"), "floormapId", i(o, "floormapId"),
                "filedChairs", t == null ? 0 : i(t, "filedChairs"), "moduleType", s(o, "moduleType"), "paymentMethod", list(m),
                "deliverySales", s(o, "deliverySales"), "deliverySalesPrice", d(o, "deliverySalesPrice"),
                "isDeliverySalesApplied", s(o, "deliverySales").isEmpty() ? 0 : 1);
    }

    /** Kitchen tickets grouped by printer, as KitchenBarPrint.KitchenAndBarResponse. */
    JsonObject printerDetails(List<JsonObject> lines) {
        JsonArray bar = new JsonArray(), hot = new JsonArray(), cold = new JsonArray(), misc = new JsonArray();
        for (JsonObject l : lines) {
            if (i(l, "qty") <= 0) continue;
            JsonObject t = o("itemId", i(l, "itemId"), "name", s(l, "name"), "qty", i(l, "qty"), "specialInstruction", s(l, "specialInstruction"),
                    "modifierDetails", s(l, "modifierDetails"), "printer", s(l, "printer"), "onHold", i(l, "onHold"),
                    "itemPrice", d(l, "itemPrice"), "itemTotal", d(l, "itemTotal"), "itemTax", d(l, "itemTax"), "selectedCup", s(l, "selectedCup").isEmpty() ? null : s(l, "selectedCup"));
            String p = s(l, "printer").toLowerCase();
            (p.contains("bar") ? bar : p.contains("cold") ? cold : p.contains("misc") ? misc : hot).add(t);
        }
        return o("barItem", bar, "kitchenHotItem", hot, "kitchenColdItem", cold, "miscItem", misc);
    }

    JsonObject ticket(JsonObject o, List<JsonObject> lines) {
        return o("orderDate", s(o, "orderDate"), "checkNo", s(o, "checkNo"), "tableNo", s(o, "tableNo"), "orderId", i(o, "id"),
                "printerDetails", printerDetails(lines), "responseMsg", "Success");
    }

    /** An order from the online-ordering site: pending (status 1), moduleType "3", no server; the tablets get a push. */
    JsonObject onlineOrder(JsonArray lines) {
        JsonObject o = newOrder(new JsonObject(), o("moduleType", "3"), lines, dayNeeded());
        orderEvent("orderSaved", o);
        push("New online order", "Online order, check " + s(o, "checkNo"),
                o("transactioId", String.valueOf(i(o, "id")), "managerId", String.valueOf(i(users.get(0), "userId"))));
        return o;
    }

    /** The push the tablets get when the back office changes an item's isItemOutOfStock. */
    void stockPush(JsonObject it) {
        push("Item out of stock", s(it, "itemName") + (i(it, "isItemOutOfStock") == 1 ? " is out of stock" : " is back in stock"),
                o("itemId", String.valueOf(i(it, "itemId"))));
    }

    /** Records the FCM data message the tablets would get: {"message": JSON text}, the keys in android.notification and aps. */
    void push(String title, String body, JsonObject keys) {
        JsonObject android = keys.deepCopy();
        android.addProperty("is_auto", "1");
        android.addProperty("click_action", "OPEN_MAIN");
        pushes.add(o("message", o("notification", o("title", title, "body", body), "android", o("notification", android),
                "apns", o("payload", o("aps", keys))).toString()));
    }

    void orderEvent(String event, JsonObject o) {
        broadcast.accept(event, o("data", o("orderId", i(o, "id"), "checkNo", s(o, "checkNo"), "orderStatus", i(o, "orderStatus"),
                "tableId", i(o, "tableId"), "serverId", i(o, "serverId"))));
    }

    LocalDate date(JsonObject o) {
        return at(s(o, "orderDate")).toLocalDate();
    }
}

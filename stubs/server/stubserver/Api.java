// Stand-in for the maker's backend server (test support), not the vendor's code: one handler per REST
// path of the app's Retrofit_class/ApiEndPoints, plus the payment gateways the app's URL settings name.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static stubserver.J.*;

class Api extends Reports {
    /** How a reply's data is shaped: object, list, string, list inside a "Response" wrapper, or a raw document. */
    enum Kind { OBJ, LIST, STR, WRAP, RAW }

    static final class Req {
        String method, path, token, raw = "";
        final Map<String, String> q = new HashMap<>(), f = new HashMap<>(), h = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject body = new JsonObject(), user;

        /** First non-empty value among form fields, JSON body fields and query parameters. */
        String p(String... keys) {
            for (String k : keys) {
                if (f.containsKey(k) && !f.get(k).isEmpty()) return f.get(k);
                if (!s(body, k).isEmpty()) return s(body, k);
                if (q.containsKey(k) && !q.get(k).isEmpty()) return q.get(k);
            }
            return "";
        }

        double d(String... keys) {
            return num(p(keys));
        }

        int i(String... keys) {
            return (int) Math.round(num(p(keys)));
        }

        String last() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    static final class Route {
        final Kind kind;
        final boolean auth;
        final Function<Req, JsonElement> fn;

        Route(Kind kind, boolean auth, Function<Req, JsonElement> fn) {
            this.kind = kind;
            this.auth = auth;
            this.fn = fn;
        }
    }

    final Map<String, Route> routes = new LinkedHashMap<>();
    /** The last gift-card redeem, tied to the "Gift Card" payment that follows it. */
    JsonObject lastRedeem;

    void on(String method, String path, Kind kind, Function<Req, JsonElement> fn) {
        routes.put(method + " " + path.toLowerCase(), new Route(kind, true, fn));
    }

    void open(String method, String path, Kind kind, Function<Req, JsonElement> fn) {
        routes.put(method + " " + path.toLowerCase(), new Route(kind, false, fn));
    }

    /** Exact path first, then the path with its last segment as "*" (ids in the path, the literal "{id}"). */
    Route route(String method, String path) {
        String p = path.toLowerCase();
        while (p.endsWith("/") && routes.get(method + " " + p) == null && p.length() > 1) p = p.substring(0, p.length() - 1);
        Route r = routes.get(method + " " + p);
        if (r == null && p.contains("/")) r = routes.get(method + " " + p.substring(0, p.lastIndexOf('/')) + "/*");
        if (r == null && p.startsWith("tsys/")) r = routes.get(method + " tsys/*");
        if (r == null && p.startsWith("magensa/")) r = routes.get(method + " magensa/*");
        return r;
    }

    static JsonObject msg(String m) {
        return o("responseMsg", m);
    }

    Api(JsonObject seed, String base) {
        super(seed, base);
        session();
        dayAndDrawer();
        menu();
        ordersAndPayments();
        splits();
        adjustments();
        giftCards();
        tables();
        reports();
        gateways();
    }

    // ================================================================== login, session, device
    void session() {
        open("POST", "api/Users/posApkLogin", Kind.OBJ, r -> {
            String lid = r.p("locationId"), tk = r.p("tenantKey");
            if (!lid.isEmpty() && (int) num(lid) != i(loc, "locationId") || !tk.isEmpty() && !tk.equals(s(loc, "tenantKey")))
                throw new Refuse(403, "This device is not registered for this location");
            JsonObject u = userByPin(r.p("posPassword"));
            if (u == null) throw new Refuse(400, "Invalid PIN. Please try again.");
            String token = issueToken(u, r.p("UUID"));
            forceLogoutOthers(i(u, "userId"), token, true);
            JsonObject p = profile(u, token), day = openDay(), att = openAttendance(i(u, "userId"));
            p.addProperty("accessToken", token);
            p.addProperty("startDayAmount", day == null ? 0 : (int) Math.round(d(day, "startDayAmount")));
            p.addProperty("startDayId", day == null ? 0 : i(day, "dayId"));
            p.addProperty("clockInId", att == null ? "0" : s(att, "id"));
            p.addProperty("minimumTipAmount", (int) num(s(loc, "minimumTipAmount")));
            p.addProperty("isUpdatedPermission", 1);
            p.addProperty("showReceipt", String.valueOf(perm(u, "showReceipt")));
            p.add("roleDetails", arr(seed, "roles"));
            p.add("payrollCategoryDetails", arr(seed, "payrollCategories"));
            p.addProperty("responseMsg", "Login successful");
            return p;
        });
        open("POST", "api/locations/syncDevice", Kind.OBJ, r -> {
            JsonElement l = parse(r.p("location"));
            String dev = r.p("deviceId"), uuid = r.p("UUID");
            if (!dev.isEmpty() && !dev.equals(s(loc, "deviceId"))) throw new Refuse(404, "Unknown device id");
            int lid = r.i("locationId");
            if (l != null && l.isJsonObject()) lid = i(l.getAsJsonObject(), "locationId");
            if (lid != 0 && lid != i(loc, "locationId")) throw new Refuse(404, "Unknown location");
            if (uuid.isEmpty()) uuid = UUID.randomUUID().toString();
            devices.putIfAbsent(uuid, new JsonObject());
            return o("responseMsg", "Device synced successfully", "deviceId", s(loc, "deviceId"), "UUID", uuid,
                    "locationId", i(loc, "locationId"), "locationName", s(loc, "locationName"), "tenantKey", s(loc, "tenantKey"),
                    "tenantCompanyKey", s(loc, "tenantKey"), "serviceType", s(loc, "serviceType"), "taxAmount", s(loc, "taxRate"),
                    "location", o("locationId", i(loc, "locationId"), "locationName", s(loc, "locationName"), "tenantKey", s(loc, "tenantKey")));
        });
        on("POST", "api/locations/resetPosSyncDevice", Kind.OBJ, r -> {
            devices.remove(r.p("UUID"));
            return msg("Device reset successfully");
        });
        on("GET", "api/Users/detail", Kind.OBJ, r -> {
            String pin = r.h.getOrDefault("pospassword", "");
            JsonObject u = pin.isEmpty() ? r.user : userByPin(pin);
            if (u == null) throw new Refuse(404, "Invalid PIN");
            JsonObject p = profile(u, r.token);
            p.addProperty("posPIN", s(u, "posPIN"));
            p.addProperty("id", i(u, "userId"));
            p.addProperty("minimumTipAmount", s(loc, "minimumTipAmount"));
            p.addProperty("isClockin", openAttendance(i(u, "userId")) == null ? 0 : 1);
            p.addProperty("paymentTypeId", i(device(r.token), "paymentTypeId"));
            p.addProperty("showReceipt", perm(u, "showReceipt"));
            p.addProperty("isOfflineApkUpdated", i(u, "isOfflineApkUpdated"));
            return p;
        });
        on("POST", "api/users/updateOfflineApkPermission", Kind.OBJ, r -> {
            r.user.addProperty("isOfflineApkUpdated", r.i("isOfflineApkUpdated"));
            return msg("Offline permission updated");
        });
        on("GET", "api/Users/getPosUserList", Kind.LIST, r -> {
            if (openDay() == null) throw new Refuse(409, "Day has not been started yet").asStatus();
            JsonArray l = new JsonArray();
            for (JsonObject u : users) l.add(o("userId", i(u, "userId"), "fullname", s(u, "fullname")));
            return l;
        });
        on("GET", "api/Users/getPosUserListByLocationId", Kind.LIST, r -> {
            String f = r.p("filter").toLowerCase();
            JsonElement fj = parse(r.p("filter"));
            if (fj != null && fj.isJsonObject()) f = s(fj.getAsJsonObject(), "search").toLowerCase();
            JsonArray l = new JsonArray();
            for (JsonObject u : users) if (s(u, "fullname").toLowerCase().contains(f))
                l.add(o("userId", i(u, "userId"), "fullname", s(u, "fullname"), "locationId", i(loc, "locationId")));
            return l;
        });
        on("POST", "api/Users/PosLogout", Kind.OBJ, r -> {
            tokens.remove(r.token);
            tokenDevice.remove(r.token);
            return msg("Logged out successfully");
        });
        on("POST", "api/Users/checkPreviousLogin", Kind.STR, r -> el(forceLogoutOthers(i(r.user, "userId"), r.token, false) > 0
                ? "Previous session closed" : "No previous session"));
        on("PUT", "api/deviceFcmTokens/check", Kind.STR, r -> {
            r.user.addProperty("fcmToken", r.p("fcmToken"));
            return el("FCM token registered");
        });
        open("GET", "api/ReleaseNotes/getPosAppVersion", Kind.OBJ, r -> o("version", "2.73", "responseMsg", "Success"));
        // attendance
        on("GET", "api/PosAttendance/clockIn", Kind.OBJ, r -> {
            need(r.user, "clockIn");
            JsonObject a = openAttendance(i(r.user, "userId"));
            if (a == null) {
                a = o("id", String.valueOf(next("attendance")), "userId", i(r.user, "userId"), "payrollId", r.i("payrollId"),
                        "clockIn", now(), "clockOut", "", "breaks", new JsonArray());
                attendance.add(a);
            }
            return o("isClockIn", s(a, "id"), "responseMsg", "Clocked in successfully",
                    "resources", o("roleName", payrollName(r.i("payrollId"))));
        });
        on("GET", "api/PosAttendance/clockOut", Kind.OBJ, r -> {
            JsonObject a = null;
            for (JsonObject x : attendance) if (s(x, "id").equals(r.p("clockOutId"))) a = x;
            if (a == null) a = openAttendance(i(r.user, "userId"));
            if (a == null || !s(a, "clockOut").isEmpty()) throw new Refuse(400, "you have already clocked out");
            if (openBreak(a) != null) throw new Refuse(400, "Please end your break before clocking out");
            a.addProperty("clockOut", now());
            return msg("Clocked out successfully");
        });
        on("GET", "api/PosAttendance/breakIn", Kind.OBJ, r -> {
            JsonObject a = openAttendance(i(r.user, "userId"));
            if (a == null) throw new Refuse(400, "Please clock in first");
            if (openBreak(a) != null) throw new Refuse(400, "you are already breakIn");
            arr(a, "breaks").add(o("id", String.valueOf(next("break")), "start", now(), "end", "", "userRoles", r.p("userRoles")));
            return msg("Break started");
        });
        on("GET", "api/PosAttendance/breakOut", Kind.OBJ, r -> {
            JsonObject u = userByPin(r.h.getOrDefault("pospassword", ""));
            if (u == null) throw new Refuse(400, "Invalid PIN");
            JsonObject b = openBreak(openAttendance(i(u, "userId")));
            if (b == null) throw new Refuse(400, "You are already break Out");
            b.addProperty("end", now());
            return msg("Break ended");
        });
        // device settings
        Function<Req, JsonElement> serviceType = r -> {
            String uuid = r.p("UUID").isEmpty() ? tokenDevice.getOrDefault(r.token, "") : r.p("UUID");
            JsonObject dev = devices.computeIfAbsent(uuid, k -> new JsonObject());
            if (r.p("updateType").equals("2")) {
                String[][] ips = {{"printerIP", "printerIp"}, {"paxIP", "paxIp"}, {"deviceIP", "deviceIp"}, {"macIP", "macIp"},
                        {"hotKitchenPrinterIP", "hotKitchenPrinterIp"}, {"coldKitchenPrinterIP", "coldKitchenPrinterIp"},
                        {"barPrinterIP", "barPrinterIp"}, {"miscPrinterIP", "miscPrinterIp"}, {"edynamoMacId", "edynamoMacId"},
                        {"deviceManufacture", "deviceManufacture"}, {"deviceModel", "deviceModel"}};
                for (String[] k : ips) if (r.body.has(k[0])) dev.addProperty(k[1], s(r.body, k[0]));
            } else {
                if (!r.p("serviceType").isEmpty()) dev.addProperty("serviceType", r.p("serviceType"));
                if (r.body.has("setTransactionHomePage")) dev.addProperty("setTransactionHomePage", r.i("setTransactionHomePage"));
            }
            JsonObject d = device(r.token);
            return a(o("responseMsg", "Device settings updated", "details", o("paymentSettings", d.get("paymentSettings"),
                    "paymentTypeId", String.valueOf(i(d, "paymentTypeId")))));
        };
        on("PUT", "api/PosLocationDevice/updateServiceType", Kind.LIST, serviceType);
        on("GET", "api/PosLocationDevice/getPaymentTypeList", Kind.LIST, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject t : objs(arr(seed, "paymentTypes"))) {
                JsonObject x = t.deepCopy();
                x.addProperty("tenantCompanyKey", s(loc, "tenantKey"));
                x.addProperty("isDeleted", 0);
                l.add(x);
            }
            return l;
        });
        on("PUT", "api/PosLocationDevice/addPaymentType", Kind.OBJ, r -> {
            int id = r.i("paymentTypeId");
            if (paymentTypeName(id).isEmpty()) throw new Refuse(404, "Unknown payment type");
            String uuid = r.p("UUID").isEmpty() ? tokenDevice.getOrDefault(r.token, "") : r.p("UUID");
            devices.computeIfAbsent(uuid, k -> new JsonObject()).addProperty("paymentTypeId", id);
            return o("paymentTypeId", id, "responseMsg", "Payment type saved");
        });
        on("POST", "api/PaymentSettings/updateTransactionKey", Kind.OBJ, r -> {
            for (JsonObject ps : objs(arr(loc, "paymentSettings"))) ps.addProperty("transactionKey", r.p("transactionKey"));
            return msg("Transaction key saved");
        });
        on("POST", "api/Attachments/upload", Kind.OBJ, r -> {
            List<String> urls = new ArrayList<>();
            String dir = r.p("directory").isEmpty() ? "files" : r.p("directory").trim();
            for (byte[] b : r.files.values()) {
                String name = "attachments/" + dir + "/" + next("file") + ".png";
                files.put(name, b);
                urls.add(base + name);
            }
            if (urls.isEmpty()) throw new Refuse(400, "No file uploaded");
            JsonArray l = new JsonArray();
            for (String u : urls) l.add(o("url", u));
            return o("list", l, "responseMsg", "File uploaded");
        });
    }

    // ================================================================== business day, cash drawer
    void dayAndDrawer() {
        on("POST", "api/PosDaysManagement/startDay", Kind.OBJ, r -> {
            need(r.user, "startDay");
            if (openDay() != null) throw new Refuse(409, "Day has already been started");
            JsonObject d = o("dayId", next("day"), "startDayAmount", r2(r.d("startDayAmount")), "startTime", now(), "endTime", "",
                    "deviceId", r.p("deviceId"), "openedBy", i(r.user, "userId"), "status", "open", "closingCash", 0, "isEnterCash", 0);
            days.add(d);
            drawerChanged();
            return o("dayId", i(d, "dayId"), "responseMsg", "Day started successfully");
        });
        on("PUT", "api/PosDaysManagement/endDay", Kind.OBJ, r -> {
            JsonObject d = dayNeeded();
            if (!r.p("id").isEmpty() && r.i("id") != i(d, "dayId")) throw new Refuse(409, "This business day is already closed");
            int openChecks = 0;
            for (JsonObject o : orders.values()) if (open(o) && i(o, "dayId") == i(d, "dayId") && d(o, "netAmount") > 0) openChecks++;
            if (openChecks > 0) throw new Refuse(400, openChecks + " open check(s) must be closed before ending the day");
            if (!r.p("totalDrawerAmounts").isEmpty()) {
                d.addProperty("closingCash", r2(r.d("totalDrawerAmounts")));
                d.addProperty("isEnterCash", 1);
            }
            if (!r.p("operation").equals("2")) return msg("Batch settled, ready to end the day");
            d.addProperty("status", "closed");
            d.addProperty("endTime", now());
            for (JsonObject o : orders.values()) for (JsonObject p : objs(arr(o, "payments"))) p.addProperty("isBatchClosed", 1);
            return msg("Day ended successfully");
        });
        on("PUT", "api/PosDaysManagement/updateEndDayCash", Kind.OBJ, r -> {
            JsonObject d = dayNeeded();
            d.addProperty("closingCash", r2(r.d("totalDrawerAmounts")));
            d.addProperty("isEnterCash", 1);
            drawerChanged();
            return msg("End of day cash saved");
        });
        on("PUT", "api/PosDaysManagement/shiftEnd", Kind.OBJ, r -> {
            if (openDay() == null) throw new Refuse(409, "Day has not been started yet").asStatus();
            JsonObject d = openDay();
            int server = r.i("serverId");
            if (userById(server) == null) throw new Refuse(404, "Unknown server");
            shiftEnds.add(o("serverId", server, "dayId", i(d, "dayId"), "dateTime", now()));
            JsonObject a = amounts(scope(null, String.valueOf(i(d, "dayId")), String.valueOf(server)));
            JsonObject v = o("cash", a.get("cash"), "creditCard", a.get("creditCard"), "giftCard", a.get("giftCard"),
                    "deliverySales", a.get("deliverySales"), "topLineRevenue", a.get("topLineRevenue"), "tipShareAMount", a.get("tipShareAMount"),
                    "clockInTime", a.get("clockInTime"), "clockOutTime", a.get("clockOutTime"), "localtionName", a.get("localtionName"),
                    "currentDateTime", a.get("currentDateTime"), "shiftEnd", 1, "responseMsg", "Shift ended");
            drawerChanged();
            return v;
        });
        on("GET", "api/PosDaysManagement/cashDrawerView", Kind.OBJ, r ->
                o("amounts", amounts(scope(null, r.p("id"), r.p("serverId"))), "responseMsg", "Success"));
        on("POST", "api/PosTransactions/payOut", Kind.OBJ, r -> {
            JsonObject d = dayNeeded();
            if (r.d("amount") <= 0) throw new Refuse(400, "Enter a valid amount");
            payouts.add(o("amount", r2(r.d("amount")), "reason", r.p("reason"), "dayId", i(d, "dayId"), "serverId", i(r.user, "userId"), "dateTime", now()));
            drawerChanged();
            return msg("Pay out saved");
        });
        on("POST", "api/PosTransactions/declareCashTip", Kind.OBJ, r -> {
            JsonObject d = dayNeeded();
            int server = r.p("serverId").isEmpty() ? i(r.user, "userId") : r.i("serverId");
            cashTips.add(o("serverId", server, "cashTipAmount", r2(r.d("cashTipAmount")), "dayId", i(d, "dayId"), "dateTime", now()));
            broadcast.accept("declareCashTip", o("data", o("serverId", server, "cashTipAmount", r2(r.d("cashTipAmount")))));
            drawerChanged();
            return msg("Cash tip declared");
        });
        on("GET", "api/VoidReasons/list", Kind.OBJ, r -> o("list", arr(seed, "voidReasons"), "responseMsg", "Success"));
    }

    // ================================================================== menu
    void menu() {
        on("GET", "api/POSMenubuilders/getMenuListByCategoryId", Kind.OBJ, r -> {
            List<JsonObject> cats = categories();
            JsonObject c = cats.isEmpty() ? null : cats.get(0);
            for (JsonObject x : cats) if (i(x, "categoryId") == r.i("id")) c = x;
            if (c == null) throw new Refuse(404, "Category not found");
            return o("list", categoryList(), "details", categoryView(c, objs(arr(c, "items"))), "totalCount", arr(c, "items").size(),
                    "responseMsg", "Success");
        });
        Function<Req, JsonElement> byLocation = r -> {
            String filter = r.p("Filter", "filter");
            JsonElement fj = parse(filter);
            int start = 0, limit = Integer.MAX_VALUE;
            if (fj != null && fj.isJsonObject()) {
                JsonObject f = fj.getAsJsonObject();
                filter = s(f, "search").isEmpty() ? s(f, "itemName") : s(f, "search");
                start = i(f, "start");
                limit = f.has("limit") ? i(f, "limit") : limit;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : categories()) for (JsonObject it : objs(arr(c, "items")))
                if (s(it, "itemName").toLowerCase().contains(filter.toLowerCase())) {
                    it.addProperty("categoryId", i(c, "categoryId"));
                    found.add(it);
                }
            List<JsonObject> page = found.subList(Math.min(start, found.size()), (int) Math.min((long) start + limit, found.size()));
            JsonObject details = categoryView(o("categoryId", 0, "categoryName", filter.isEmpty() ? "All" : filter, "sort", 0), new ArrayList<>());
            for (JsonObject it : page) details.getAsJsonArray("itemArray").add(itemView(it, i(it, "categoryId")));
            return o("list", categoryList(), "details", details, "totalCount", found.size(), "responseMsg", "Success");
        };
        // Without a search text the location's menu is answered like getMenuListByCategoryId?id=0:
        // the categories and the first one's items (the order screen fetches the others by id).
        on("GET", "api/POSMenubuilders/MenuBuilderListByLocation", Kind.OBJ, r -> r.p("Filter", "filter").isEmpty()
                ? route("GET", "api/POSMenubuilders/getMenuListByCategoryId").fn.apply(r) : byLocation.apply(r));
        on("GET", "api/POSMenubuilders/menuBuilderPaginationList", Kind.OBJ, byLocation);
        on("GET", "api/POSMenubuilders/modifierListByItemId", Kind.OBJ, r -> {
            JsonObject it = menuItem(r.i("itemId"));
            if (it == null) throw new Refuse(404, "Item not found");
            return o("options", new JsonArray(), "modifier", itemView(it, i(it, "categoryId")).get("modifier"));
        });
        on("PUT", "api/posItems/itemOutOfStock", Kind.OBJ, r -> {
            JsonObject it = menuItem(r.i("itemId"));
            if (it == null) throw new Refuse(404, "Item not found");
            it.addProperty("isItemOutOfStock", r.i("isItemOutOfStock"));
            stockPush(it);
            return o("itemId", r.i("itemId"), "isItemOutOfStock", r.i("isItemOutOfStock"), "responseMsg", "Item updated");
        });
    }

    // ================================================================== orders, payments, voids, tips
    void ordersAndPayments() {
        on("POST", "api/PosTransactions/saveTransactions", Kind.OBJ, r -> {
            JsonObject day = dayNeeded();
            JsonArray lines = itemsPart(r.body);
            if (lines.size() == 0) throw new Refuse(400, "No items in the order");
            JsonObject tx = txPart(r.body);
            JsonObject t = table(i(tx, "tableId"));
            if (t != null && i(t, "transactionId") > 0 && orders.containsKey(i(t, "transactionId")) && open(orders.get(i(t, "transactionId"))))
                throw new Refuse(409, "Table " + s(t, "tableNo") + " already has an open check");
            JsonObject o = newOrder(r.user, tx, lines, day);
            orderEvent("orderSaved", o);
            if (t != null) layoutChanged(floorOf(i(t, "tableId")), "posLayoutStatusChange");
            return saved(o, objs(arr(o, "items")), "Order saved successfully");
        });
        on("POST", "api/PosTransactions/updateTransactions/*", Kind.OBJ, r -> {
            JsonObject o = order(r.last());
            if (!open(o)) throw new Refuse(409, "The check is already closed");
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject d : objs(itemsPart(r.body))) {
                JsonObject l = detail(o, i(d, "detailsId"));
                if (l != null) {
                    l.addProperty("qty", Math.max(0, i(d, "qty")));
                    l.addProperty("onHold", i(d, "onHold"));
                    if (d.has("specialInstruction")) l.addProperty("specialInstruction", s(d, "specialInstruction"));
                    priceLine(l);
                } else {
                    l = newLine(d);
                    arr(o, "items").add(l);
                    added.add(l);
                }
            }
            JsonObject tx = txPart(r.body);
            if (i(tx, "customerId") > 0) o.addProperty("customerId", i(tx, "customerId"));
            recompute(o);
            orderEvent("orderUpdated", o);
            return saved(o, added, "Order updated successfully");
        });
        Function<Req, JsonElement> byId = r -> a(detailView(order(r.p("orderId").isEmpty() ? r.last() : r.p("orderId"))));
        on("GET", "api/PosTransactions/listById/*", Kind.WRAP, byId);
        on("GET", "api/PosTransactions/listByIdPerItemQty/*", Kind.WRAP, r -> {
            JsonObject o = order(r.p("orderId").isEmpty() ? r.last() : r.p("orderId"));
            JsonArray l = new JsonArray();
            // The main check's items: those not in a split.
            for (JsonObject x : objs(arr(o, "items"))) if (i(x, "splitId") == 0)
                for (int k = 0; k < i(x, "qty"); k++) {
                    JsonObject v = lineView(x);
                    v.addProperty("qty", 1);
                    v.addProperty("itemTotal", r2(d(x, "itemPrice")));
                    v.addProperty("updatedItemTotal", r2(d(x, "itemPrice")));
                    v.addProperty("itemTax", r2(d(x, "itemTax") / i(x, "qty")));
                    l.add(v);
                }
            return l;
        });
        on("GET", "api/PosTransactions/list", Kind.WRAP, r -> {
            JsonElement fj = parse(r.p("filter"));
            JsonObject f = fj != null && fj.isJsonObject() ? fj.getAsJsonObject() : new JsonObject();
            int start = i(f, "start"), limit = f.has("limit") ? i(f, "limit") : 25;
            String a = r.p("startDate"), b = r.p("endDate"), module = s(f, "moduleType");
            boolean all = r.p("isManager").equals("1") || manager(r.user);
            List<JsonObject> rows = new ArrayList<>(orders.values());
            java.util.Collections.reverse(rows);
            JsonArray out = new JsonArray();
            int k = 0;
            for (JsonObject o : rows) {
                String day = s(o, "orderDate").substring(0, 10);
                if (!a.isEmpty() && day.compareTo(a.substring(0, Math.min(10, a.length()))) < 0) continue;
                if (!b.isEmpty() && day.compareTo(b.substring(0, Math.min(10, b.length()))) > 0) continue;
                if (!all && i(o, "serverId") != i(r.user, "userId")) continue;
                if (!module.isEmpty() && !s(o, "moduleType").equals(module)) continue;
                if (k++ >= start && out.size() < limit) out.add(rowView(o));
            }
            return out;
        });
        on("GET", "api/PosTransactions/getReceipt/*", Kind.OBJ, r -> o("transactions", receipt(order(r.last()), r), "responseMsg", "Success"));
        Function<Req, JsonElement> printer = r -> {
            JsonObject o = order(r.last());
            return ticket(o, objs(arr(o, "items")));
        };
        on("GET", "api/PosTransactions/getPrinterInfo/*", Kind.OBJ, printer);
        on("POST", "api/PosTransactions/orderstatus", Kind.OBJ, r -> {
            JsonObject o = order(r.p("orderId"));
            o.addProperty("orderStatus", r.i("orderStatus"));
            orderEvent("orderUpdated", o);
            return msg("Order status updated");
        });
        on("POST", "api/PosTransactions/updateOnHoldItems", Kind.OBJ, r -> {
            int hold = r.i("onHold");
            JsonArray res = new JsonArray();
            JsonElement od = parse(r.p("orderDetails"));
            int stillHeld = 0;
            for (JsonObject x : objs(od != null && od.isJsonArray() ? od.getAsJsonArray() : new JsonArray())) {
                JsonObject o = order(s(x, "orderId"));
                List<Integer> ids = new ArrayList<>();
                for (JsonElement e : arr(x, "itemId")) ids.add(e.getAsInt());
                List<JsonObject> changed = new ArrayList<>();
                for (JsonObject l : objs(arr(o, "items")))
                    if (ids.contains(i(l, "detailsId")) || ids.contains(i(l, "itemId"))) {
                        l.addProperty("onHold", hold);
                        if (hold == 0) l.addProperty("sentToKitchen", 1);
                        changed.add(l);
                    }
                for (JsonObject l : objs(arr(o, "items"))) if (i(l, "onHold") == 1 && i(l, "qty") > 0) stillHeld++;
                JsonObject sp = split(o, i(x, "splitId"));
                JsonObject t = ticket(o, hold == 0 ? changed : new ArrayList<>());
                t.add("itemId", arr(x, "itemId"));
                t.addProperty("splitId", i(x, "splitId"));
                t.addProperty("splitNo", sp == null ? "0" : String.valueOf(i(sp, "splitNo")));
                res.add(t);
                orderEvent("orderUpdated", o);
            }
            if (res.size() == 0) throw new Refuse(400, "No items selected");
            return o("onHold", hold, "onHoldItemCount", stillHeld, "orderDetails", res,
                    "responseMsg", hold == 1 ? "Items put on hold" : "Items sent to the kitchen");
        });
        on("PUT", "api/PosTransactions/updatePrintStatusByOrderID", Kind.OBJ, r -> {
            JsonObject o = order(r.p("orderId"));
            // The split screens send the status they hold (0 before the first print); every print counts.
            int st = Math.max(i(o, "printStatus"), r.i("printStatus")) + 1;
            o.addProperty("printStatus", st);
            return o("serverStatus", st, "responseMsg", "Print status updated");
        });
        on("POST", "api/PosTransactions/proceedPayment", Kind.LIST, this::pay);
        on("POST", "api/PosTransactions/edynamoServiceEMVSRED", Kind.LIST, r -> cardGateway(r, "edynamo"));
        on("POST", "api/PosTransactions/edynamoServiceCardSwipe", Kind.OBJ, r -> cardGateway(r, "edynamo").getAsJsonArray().get(0));
        on("GET", "api/PosTransactions/suggestedTipByOrder", Kind.OBJ, r -> {
            JsonObject o = order(r.p("transactionId"));
            return o("orderId", i(o, "id"), "billAmount", d(o, "netAmount"), "isSplitPayment", arr(o, "splits").size() > 0 ? 1 : 0,
                    "showSuggestedTip", 1, "suggestedTip", suggestedTips(d(o, "netAmount")), "suggestedType", suggestedTypes(),
                    "responseMsg", "Success");
        });
        Function<Req, JsonElement> addTip = r -> {
            JsonObject o = order(r.p("transactionId", "orderId"));
            JsonObject p = null;
            for (JsonObject x : objs(arr(o, "payments"))) if (i(x, "paymentId") == r.i("paymentId") || p == null && r.p("paymentId").isEmpty()) p = x;
            if (p == null) throw new Refuse(404, "Payment not found");
            if (i(p, "isBatchClosed") == 1) throw new Refuse(400, "The batch is closed, the tip can no longer be adjusted");
            p.addProperty("tipAmount", r2(r.d("tipAmount")));
            recompute(o);
            orderEvent("orderUpdated", o);
            drawerChanged();
            return msg("Tip amount updated");
        };
        on("POST", "api/PosTransactions/addTipAmount", Kind.OBJ, addTip);
        on("POST", "api/PosTransactions/addTipAmountByPax", Kind.OBJ, addTip);
        on("POST", "api/PosTransactions/addTipAmountByEdynamo", Kind.OBJ, addTip);
        on("PUT", "api/PosTransactions/voidOrder", Kind.OBJ, r -> {
            JsonObject o = order(r.p("orderId"));
            int split = r.p("isSplitOrder").equals("1") ? r.i("splitId") : 0;
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0 && (split == 0 || i(p, "splitId") == split))
                throw new Refuse(400, "The check has payments, refund them first");
            if (split > 0) {
                JsonObject sp = split(o, split);
                if (sp == null) throw new Refuse(404, "Split not found");
                sp.addProperty("orderStatus", 4);
                for (JsonObject l : objs(arr(o, "items"))) if (i(l, "splitId") == split) voidLine(o, l, i(l, "qty"), r.i("reasonId"), false);
            } else {
                o.addProperty("voidedAmount", d(o, "netAmount"));
                for (JsonObject l : objs(arr(o, "items"))) voidLine(o, l, i(l, "qty"), r.i("reasonId"), false);
                o.addProperty("orderStatus", 4);
                o.addProperty("voidReasonId", r.i("reasonId"));
                releaseTable(o, "open");
            }
            recompute(o);
            orderEvent("voidFlagUpdate", o);
            orderEvent("transactionVoidRefund", o);
            return msg("Order voided successfully");
        });
        on("PUT", "api/PosTransactions/voidItemOfOrder", Kind.OBJ, r -> {
            JsonObject o = order(r.p("orderId"));
            if (!open(o)) throw new Refuse(409, "The check is already closed");
            JsonObject l = detail(o, r.i("orderDetailId"));
            if (l == null) for (JsonObject x : objs(arr(o, "items"))) if (i(x, "itemId") == r.i("orderItemId") && i(x, "qty") > 0) l = x;
            if (l == null || i(l, "qty") <= 0) throw new Refuse(404, "Item not found in the order");
            voidLine(o, l, Math.max(1, r.i("removedQty")), r.i("reasonId"), true);
            recompute(o);
            orderEvent("voidFlagUpdate", o);
            orderEvent("orderUpdated", o);
            return msg("Item voided successfully");
        });
        Function<Req, JsonElement> refund = r -> {
            JsonObject o = order(r.p("transactionId", "orderId"));
            int pid = r.i("paymentId");
            double amt = 0;
            for (JsonObject p : objs(arr(o, "payments")))
                if (i(p, "refunded") == 0 && (pid == 0 || i(p, "paymentId") == pid) && (r.i("splitId") == 0 || i(p, "splitId") == r.i("splitId"))) {
                    p.addProperty("refunded", 1);
                    p.addProperty("voided", r.p("isRefund").equals("1") ? 0 : 1);
                    amt += d(p, "payAmount") + d(p, "tipAmount");
                    if (s(p, "paymentMethod").toLowerCase().contains("gift")) refundGift(p);
                }
            if (amt == 0) throw new Refuse(404, "No payment to refund");
            boolean left = false;
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0) left = true;
            if (!left) o.addProperty("orderStatus", r.p("isRefund").equals("1") ? 5 : 4);
            recompute(o);
            orderEvent("transactionVoidRefund", o);
            drawerChanged();
            return o("orderId", i(o, "id"), "orderStatus", i(o, "orderStatus"), "refundedAmount", r2(amt), "responseMsg", "Refund processed");
        };
        on("POST", "api/PosTransactions/voidRefundByPax", Kind.OBJ, refund);
        on("POST", "api/PosTransactions/voidRefundByEdynamo", Kind.OBJ, refund);
        on("POST", "api/PosTransactions/removeLoyalityOnVoidRefund", Kind.OBJ, r -> {
            JsonObject o = order(r.p("transactionId", "orderId"));
            JsonObject c = customer(i(o, "customerId"));
            // The voided or refunded payment's share of the points the check earned is taken back, and its share of those
            // redeemed on the check given back: its amount over what stood with it (all that is left for the last one).
            double amount = 0, standing = 0;
            for (JsonObject p : objs(arr(o, "payments")))
                if (i(p, "refunded") == 0) standing += d(p, "payAmount");
                else if (i(p, "paymentId") == r.i("paymentId") && i(p, "loyaltyReturned") == 0) {
                    amount = d(p, "payAmount");
                    p.addProperty("loyaltyReturned", 1);
                }
            if (c != null && amount > 0) {
                int earned = (int) Math.round(i(o, "loyaltyEarned") * amount / (amount + standing));
                int redeemed = (int) Math.round(i(o, "loyaltyPoints") * amount / (amount + standing));
                c.addProperty("loyalityPoints", Math.max(0, d(c, "loyalityPoints") - earned + redeemed));
                o.addProperty("loyaltyEarned", i(o, "loyaltyEarned") - earned);
                o.addProperty("loyaltyPoints", i(o, "loyaltyPoints") - redeemed);
            }
            double refunded = 0;
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 1) refunded += d(p, "payAmount");
            return o("orderId", i(o, "id"), "orderStatus", i(o, "orderStatus"), "refundedAmount", r2(refunded),
                    "responseMsg", "Loyalty points removed");
        });
        on("POST", "api/PosTransactions/saveSignatureImage", Kind.OBJ, r -> {
            String email = r.p("email");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refuse(400, "Enter a valid e-mail address");
            JsonObject o = null;
            if (!r.p("transactionId", "orderId").isEmpty()) o = order(r.p("transactionId", "orderId"));
            if (o != null && !r.p("signatureImage").isEmpty()) o.addProperty("signatureImage", r.p("signatureImage"));
            if (!email.isEmpty())
                mails.add(o("to", email, "kind", "receipt", "orderId", o == null ? 0 : i(o, "id"), "signatureImage", r.p("signatureImage"), "dateTime", now()));
            return msg(email.isEmpty() ? "Signature saved" : "Receipt sent to " + email);
        });
    }

    void voidLine(JsonObject o, JsonObject l, int qty, int reason, boolean single) {
        qty = Math.min(qty, i(l, "qty"));
        if (qty <= 0) return;
        double amt = r2(d(l, "itemPrice") * qty);
        l.addProperty("qty", i(l, "qty") - qty);
        l.addProperty("voidQty", i(l, "voidQty") + qty);
        priceLine(l);
        if (single) itemVoids.add(o("orderId", i(o, "id"), "itemId", i(l, "itemId"), "qty", qty, "amount", amt, "reasonId", reason,
                "dayId", i(o, "dayId"), "serverId", i(o, "serverId"), "dateTime", now()));
    }

    JsonObject saved(JsonObject o, List<JsonObject> lines, String m) {
        JsonObject v = ticket(o, lines);
        v.addProperty("id", i(o, "id"));
        v.addProperty("transactionId", i(o, "id"));
        v.addProperty("billAmount", d(o, "billAmount"));
        v.addProperty("tax", d(o, "tax"));
        v.addProperty("netAmount", d(o, "netAmount"));
        v.addProperty("orderStatus", i(o, "orderStatus"));
        v.add("itemDetails", detailView(o).get("itemDetails"));
        v.addProperty("responseMsg", m);
        return v;
    }

    /** api/PosTransactions/proceedPayment: records a payment against the check (or one split of it). */
    JsonElement pay(Req r) {
        JsonObject o = order(r.p("transactionId"));
        if (openDay() == null) throw new Refuse(409, "Day has not been started yet");
        if (!open(o) && i(o, "orderStatus") != 2) throw new Refuse(400, "The check is void");
        int splitId = 0;
        if (r.p("billType").equals("1")) {
            for (JsonObject sp : objs(arr(o, "splits")))
                if (r.i("splitTransactionId") > 0 ? i(sp, "id") == r.i("splitTransactionId")
                        : i(sp, "splitNo") == r.i("splitPaymentNumber") || i(sp, "id") == r.i("transactionId")) splitId = i(sp, "id");
            if (splitId == 0 && arr(o, "splits").size() > 0) throw new Refuse(404, "Split not found");
        }
        JsonObject sp = split(o, splitId);
        double due = sp == null ? d(o, "remainingPayment") : d(sp, "remaining");
        if (due <= 0.005) throw new Refuse(400, "This check is already paid");
        double amount = r.d("paymentAmount"), tip = r.d("tipAmount");
        if (amount > due + 0.005 && tip > 0) amount -= tip;
        amount = Math.min(amount, due);
        if (amount <= 0) throw new Refuse(400, "Enter a valid amount");
        JsonObject card = new JsonObject();
        JsonElement cc = parse(r.p("creditCardDetails"));
        if (cc != null && cc.isJsonObject()) {
            JsonObject c = cc.getAsJsonObject();
            card = o("firstName", s(c, "firstName"), "lastName", s(c, "lastName"), "creditCardNo", s(c, "creditCardLast4Digit"),
                    "cardType", s(c, "cardType"), "entryMode", s(c, "entryMode"), "authCode", s(c, "transactionId"));
        }
        for (String k : new String[]{"genTransactionId", "tenderType", "cardType", "entryMode", "customerTransactionId"})
            if (!r.p(k).isEmpty()) card.addProperty(k, r.p(k));
        card.addProperty("cashAmount", r.d("cashAmount"));
        card.addProperty("changeAmount", r.d("changeAmount"));
        if (r.i("customerId") > 0 && i(o, "customerId") == 0) o.addProperty("customerId", r.i("customerId"));
        String method = r.p("paymentMethod").isEmpty() ? "Cash" : r.p("paymentMethod");
        if (method.toLowerCase().contains("gift") && lastRedeem != null) {
            card.addProperty("giftCardNumber", s(lastRedeem, "cardNumber"));
            card.addProperty("authCode", s(lastRedeem, "authorizationCode"));
            lastRedeem = null;
        }
        JsonObject p = addPayment(o, method, amount, tip, splitId, card);
        boolean done = fullyPaid(o);
        if (done) settle(o);
        orderEvent("orderUpdated", o);
        drawerChanged();
        // A split's payment reports what is left of that split (0 when it is paid: the app goes on to the next split).
        double left = sp == null ? d(o, "remainingPayment") : d(sp, "remaining");
        return a(o("responseMsg", done ? "Payment completed" : "Partial payment received",
                "isSplitPaymentCompleted", done ? 1 : 0, "isPartialPayment", done || left <= 0.005 ? 0 : 1,
                "remainingPartialAmount", left, "paidPartialAmount", sp == null ? d(o, "paidAmount") : d(sp, "paidAmount"),
                "partialPayments", paymentViews(o, -1).toString(), "paymentId", String.valueOf(i(p, "paymentId"))));
    }

    /** The eDynamo (MagTek) card services: the card is approved here and paid like proceedPayment. */
    JsonElement cardGateway(Req r, String tender) {
        String id = "MT" + next("gatewayTx");
        gateway.add(o("gateway", tender, "transactionId", id, "amount", r.d("paymentAmount", "amount"), "dateTime", now()));
        r.f.putIfAbsent("paymentMethod", "Credit Card");
        r.f.putIfAbsent("tenderType", tender);
        r.f.putIfAbsent("genTransactionId", id);
        if (r.p("paymentAmount").isEmpty()) r.f.put("paymentAmount", r.p("amount"));
        return pay(r);
    }

    JsonObject receipt(JsonObject o, Req r) {
        boolean isSplit = r.p("isSplitPayment").equals("1");
        JsonObject sp = null;
        if (isSplit) for (JsonObject x : objs(arr(o, "splits"))) if (i(x, "splitNo") == r.i("splitNumber") || i(x, "id") == r.i("splitNumber")) sp = x;
        JsonArray lines = new JsonArray(), pays = new JsonArray();
        for (JsonObject l : objs(arr(o, "items")))
            if (i(l, "qty") > 0 && (sp == null || i(o, "splitType") == 1 || i(l, "splitId") == i(sp, "id")))
                lines.add(o("itemId", i(l, "itemId"), "itemName", s(l, "name"), "orderId", i(o, "id"), "qty", i(l, "qty"),
                        "itemPrice", d(l, "itemPrice"), "itemTotal", d(l, "itemTotal"), "orderDetailId", i(l, "detailsId"),
                        "modifierDetails", s(l, "modifierDetails")));
        for (JsonObject p : objs(arr(o, "payments")))
            if (i(p, "refunded") == 0 && (sp == null || i(p, "splitId") == i(sp, "id")))
                pays.add(o("cardType", s(p, "cardType"), "payAmount", d(p, "payAmount"), "paymentMethod", s(p, "paymentMethod")));
        double net = sp == null ? d(o, "netAmount") : d(sp, "netAmount");
        JsonObject h = head(o);
        return o("id", i(o, "id"), "checkNo", s(o, "checkNo"), "splitCheckNo", sp == null ? "" : s(sp, "checkNo") + "-" + i(sp, "splitNo"),
                "tableId", i(o, "tableId"), "tableNo", s(o, "tableNo"), "floormapId", i(o, "floormapId"), "locationId", i(loc, "locationId"),
                "locationName", s(loc, "locationName"), "companyName", s(loc, "locationName"), "orderDate", s(o, "orderDate"),
                "cashier", s(o, "serverName"), "customerId", i(o, "customerId"), "customerName", s(h, "customerName"),
                "dayId", i(o, "dayId"), "orderStatus", i(o, "orderStatus"),
                "billAmount", sp == null ? d(o, "billAmount") : d(sp, "billAmount"), "tax", sp == null ? d(o, "tax") : d(sp, "tax"),
                "netAmount", net, "discount", d(o, "discount"), "discountedTax", sp == null ? d(o, "discountedTax") : d(sp, "tax"), "isTaxExempt", i(o, "isTaxExempt"),
                "serviceCharge", money(d(o, "serviceChargePrice")), "loyalityPoints", i(o, "loyaltyEarned"),
                "transactionDetails", lines, "paymentDetails", pays,
                "splitPaidAmount", sp == null ? d(o, "paidAmount") : d(sp, "paidAmount"),
                "splitBalanceAmount", sp == null ? d(o, "remainingPayment") : d(sp, "remaining"),
                "splitCurrentPayAmount", r.d("payAmount"), "suggestedTip", suggestedTips(net), "suggestedType", suggestedTypes(),
                "imageURl", base + "static/logo.png", "receiptImageUrlBase64", PNG_B64, "locationAddress", s(loc, "address"),
                "city", s(loc, "city"), "state", s(loc, "state"), "zip", s(loc, "zip"), "serviceType", s(o, "serviceType"),
                "showLocation", 1, "showContactDetails", 1, "printSurvey", 0, "showSurvey", 0, "surveyId", "", "surveyLink", "",
                "surveyOffer", "", "domain", s(loc, "domain"), "customText", s(loc, "customText"), "returnPolicy", s(loc, "returnPolicy"),
                "creditCardLastDigits", 0);
    }

    // ================================================================== split checks
    void splits() {
        Function<Req, JsonElement> create = r -> {
            JsonObject o = order(r.p("transactionId"));
            if (!open(o)) throw new Refuse(409, "The check is already closed");
            JsonArray splits = arr(o, "splits");
            boolean paidSplit = false;
            for (JsonObject p : objs(arr(o, "payments"))) if (i(p, "refunded") == 0) paidSplit = true;
            String type = r.p("splitType");
            // undo=1 (by item) and forceRemove=1 (the seat grid's undo) both take every split away.
            boolean undo = r.p("undo").equals("1") || r.p("forceRemove").equals("1");
            JsonObject made = null;
            if (undo) {
                if (paidSplit) throw new Refuse(400, "A split is already paid and cannot be undone");
                splits = new JsonArray();
                o.add("splits", splits);
                o.addProperty("splitType", 0);
                for (JsonObject l : objs(arr(o, "items"))) l.addProperty("splitId", 0);
            } else if (type.equals("1") || type.equals("2")) {
                int n = Math.max(r.i("totalNoOfSplit"), r.i("currentTotalNoOfSplit"));
                if (n > 1) {
                    if (paidSplit) throw new Refuse(400, "A split is already paid");
                    splits = new JsonArray();
                    o.add("splits", splits);
                    o.addProperty("splitType", 1);
                    for (int k = 1; k <= n; k++) splits.add(newSplit(o, k));
                }
            } else if (type.equals("3")) {
                JsonElement ids = parse(r.p("orderDetailId"));
                List<Integer> detailIds = new ArrayList<>();
                if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) detailIds.add((int) num(e.getAsString()));
                if (detailIds.isEmpty()) throw new Refuse(400, "Select the items of the split");
                o.addProperty("splitType", 3);
                JsonObject sp = null;
                int found = 0;
                for (JsonObject l : objs(arr(o, "items"))) if (detailIds.contains(i(l, "detailsId"))) found++;
                if (found == 0) throw new Refuse(400, "The selected items are not in this check");
                for (JsonObject x : objs(splits)) if (r.i("currentSplitNo") > 0 && i(x, "splitNo") == r.i("currentSplitNo")) sp = x;
                if (sp == null) {
                    sp = newSplit(o, splits.size() + 1);
                    splits.add(sp);
                }
                for (JsonObject l : objs(arr(o, "items"))) if (detailIds.contains(i(l, "detailsId"))) l.addProperty("splitId", i(sp, "id"));
                made = sp;
            }
            o.addProperty("itemSplitData", r.p("itemSplitData"));
            recompute(o);
            orderEvent("orderUpdated", o);
            // The split made by item comes first: the app takes data[0] as the new split (its id and number).
            JsonArray out = new JsonArray();
            if (made != null) out.add(splitView(o, made));
            for (JsonObject x : objs(arr(o, "splits"))) if (x != made) out.add(splitView(o, x));
            return out;
        };
        on("POST", "api/PosTransactions/createSplitPayment", Kind.LIST, create);
        on("POST", "api/PosTransactions/createSplitByItemQty", Kind.LIST, create);
        on("POST", "api/PosTransactions/createSplitOrder", Kind.OBJ, r -> {
            if (r.p("splitType").isEmpty()) r.f.put("splitType", r.p("orderDetailId").isEmpty() ? "1" : "3");
            JsonArray made = create.apply(r).getAsJsonArray();
            JsonObject o = order(r.p("transactionId"));
            JsonArray details = new JsonArray();
            for (JsonObject x : objs(made)) {
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject l : objs(arr(o, "items"))) if (i(l, "splitId") == i(x, "id")) lines.add(l);
                x.add("printerDetails", printerDetails(lines));
                x.addProperty("itemSplitData", s(o, "itemSplitData"));
                x.addProperty("orderDate", s(o, "orderDate"));
                x.addProperty("discountedTax", 0);
                details.add(x);
            }
            int held = 0;
            for (JsonObject l : objs(arr(o, "items"))) if (i(l, "onHold") == 1) held++;
            return o("details", details, "onHoldItemCount", held, "responseMsg", "Split created");
        });
        on("POST", "api/PosTransactions/modifySplitPaymentByItem", Kind.OBJ, r -> {
            JsonObject o = order(r.p("transactionId"));
            JsonObject dest = null;
            for (JsonObject x : objs(arr(o, "splits")))
                if (i(x, "id") == r.i("destinationSplitId") || dest == null && i(x, "splitNo") == r.i("destinationSplitId")) dest = x;
            // Destination 0 is the main check (items not in any split).
            if (dest == null && r.i("destinationSplitId") != 0) throw new Refuse(404, "Destination split not found");
            if (dest != null && i(dest, "orderStatus") == 2) throw new Refuse(400, "The destination split is already paid");
            JsonElement ids = parse(r.p("detailsId"));
            int moved = 0;
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject l = detail(o, (int) num(e.getAsString()));
                if (l != null) {
                    l.addProperty("splitId", dest == null ? 0 : i(dest, "id"));
                    moved++;
                }
            }
            if (moved == 0) throw new Refuse(400, "No items moved");
            recompute(o);
            orderEvent("orderUpdated", o);
            return msg(moved + " item(s) moved");
        });
        on("GET", "api/PosTransactions/completeSplitPayment", Kind.OBJ, r -> {
            JsonObject o = order(r.p("transactionId"));
            recompute(o);
            if (!fullyPaid(o)) throw new Refuse(400, "The check still has a balance of " + money(d(o, "remainingPayment")));
            settle(o);
            orderEvent("orderUpdated", o);
            return msg("Check closed");
        });
    }

    JsonObject newSplit(JsonObject o, int no) {
        // A split carries its check's number; the app shows it as <checkNo>-<splitNo>.
        return o("id", next("split"), "splitNo", no, "checkNo", s(o, "checkNo"), "orderStatus", 1, "printStatus", 0);
    }

    JsonObject splitView(JsonObject o, JsonObject sp) {
        return o("id", i(sp, "id"), "transactionId", i(o, "id"), "splitNo", i(sp, "splitNo"), "checkNo", s(sp, "checkNo"),
                "billAmount", d(sp, "billAmount"), "tax", d(sp, "tax"), "netAmount", d(sp, "netAmount"),
                "initialBillAmount", d(sp, "billAmount"), "initialNetAmount", d(sp, "netAmount"), "orderStatus", i(sp, "orderStatus"),
                "printStatus", String.valueOf(i(sp, "printStatus")), "locationId", i(loc, "locationId"), "tenantCompanyKey", s(loc, "tenantKey"),
                "promocode", s(o, "promocode"), "discountedPrice", 0, "redeemedLoyaltyPrice", 0, "isDeleted", 0,
                "createdAt", s(o, "orderDate"), "updatedAt", now(), "createdBy", i(o, "serverId"), "updatedBy", i(o, "serverId"),
                "responseMsg", "Success");
    }

    // ================================================================== promo, coupon, service charge, tax exempt, delivery, loyalty
    /** The order after a change. No "discount": RemoveLoyalPoint.DataItem types it int, and no screen reads it. */
    JsonObject adjusted(JsonObject o, String m) {
        recompute(o);
        orderEvent("orderUpdated", o);
        JsonArray lines = new JsonArray();
        for (JsonObject l : objs(arr(o, "items"))) if (i(l, "qty") > 0) lines.add(lineView(l));
        return o("id", i(o, "id"), "checkNo", s(o, "checkNo"), "orderDate", s(o, "orderDate"), "orderStatus", i(o, "orderStatus"),
                "billAmount", d(o, "billAmount"), "tax", d(o, "tax"), "taxAmount", d(o, "tax"), "netAmount", d(o, "netAmount"),
                "discountedPrice", d(o, "discountedPrice"), "discountType", i(o, "promoType"),
                "duscountType", i(o, "promoType"), "appliedPromocode", s(o, "promocode"), "promocodeId", i(o, "promocodeId"),
                "fullyPromoCodeApplied", 0, "fullyCouponCodeApplied", 0, "appliedCoupon", s(o, "couponCode"),
                "redeemedLoyaltyPrice", d(o, "redeemedLoyaltyPrice"), "serviceChargePrice", d(o, "serviceChargePrice"),
                "serviceChargeId", i(o, "serviceChargeId"), "serviceChargeType", i(o, "serviceChargeType"),
                "serviceChargeFee", d(o, "serviceChargeFee"), "appliedSericeCharge", d(o, "serviceChargePrice"),
                "deliverySales", s(o, "deliverySales"), "deliverySalesPrice", d(o, "deliverySalesPrice"),
                "deliverySalesApplied", s(o, "deliverySales").isEmpty() ? 0 : 1, "isTaxExempt", i(o, "isTaxExempt"),
                "totalRemainingBillAmount", d(o, "remainingPayment"), "totalRemainingNetAmount", d(o, "remainingPayment"),
                "currentRemainingBillAmount", d(o, "remainingPayment"), "itemDetail", lines, "tableId", i(o, "tableId"),
                "dayId", i(o, "dayId"), "serverId", i(o, "serverId"), "locationId", i(loc, "locationId"), "responseMsg", m);
    }

    JsonObject openOrder(Req r) {
        JsonObject o = order(r.p("transactionId", "orderId", "id"));
        if (!open(o)) throw new Refuse(409, "The check is already closed");
        return o;
    }

    void adjustments() {
        on("GET", "api/promocodes/getPromoCodeList", Kind.LIST, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject p : objs(arr(seed, "promoCodes")))
                l.add(o("promoCode", s(p, "promoCode"), "responseMsg", "Success", "values", a(o("promocodeId", i(p, "promocodeId"),
                        "promocodeType", i(p, "promocodeType"), "discountAmountOrPercentage", d(p, "discountAmountOrPercentage"),
                        "description", s(p, "description")))));
            return l;
        });
        on("POST", "api/PosTransactions/applyPromocode", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            applyPromo(o, r.p("promocode", "promoCode", "promocodeId"));
            JsonElement lines = parse(r.p("orderDetailId"));
            o.add("promoItems", lines != null && lines.isJsonArray() ? lines : new JsonArray());
            return a(adjusted(o, "Promo code applied"));
        });
        on("POST", "api/PosTransactions/removePromocode", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            o.addProperty("promocode", "");
            o.addProperty("promocodeId", 0);
            o.add("promoItems", new JsonArray());
            return a(adjusted(o, "Promo code removed"));
        });
        on("POST", "api/PosTransactions/addItemsAfterPromoApplied", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonElement items = parse(r.p("itemsData", "transactionDetails", "items", "itemDetails"));
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject d : objs(items != null && items.isJsonArray() ? items.getAsJsonArray() : itemsPart(r.body))) {
                JsonObject l = newLine(d);
                arr(o, "items").add(l);
                added.add(l);
            }
            adjusted(o, "Items added");
            return a(ticket(o, added));
        });
        Function<Req, JsonElement> coupons = r -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : objs(arr(seed, "coupons"))) {
                JsonArray codes = new JsonArray();
                for (JsonObject cc : objs(arr(c, "codes"))) codes.add(o("couponCode", s(cc, "couponCode")));
                if (r.path.toLowerCase().contains("list/") && !r.last().isEmpty() && !r.last().equalsIgnoreCase("list") && i(c, "id") != (int) num(r.last()))
                    continue;
                l.add(o("id", i(c, "id"), "couponName", s(c, "couponName"), "description", s(c, "description"),
                        "couponDescription", s(c, "description"), "valueOfCoupon", i(c, "valueOfCoupon"), "noOfCoupons", i(c, "noOfCoupons"),
                        "startDateCoupon", s(c, "startDateCoupon"), "endDateCoupon", s(c, "endDateCoupon"), "locationId", i(loc, "locationId"),
                        "tenantCompanyKey", s(loc, "tenantKey"), "isDeleted", 0, "isdeleted", 0, "couponCodeDeatis", codes));
            }
            return l;
        };
        on("GET", "api/Coupons/List", Kind.LIST, coupons);
        on("GET", "api/Coupons/list/*", Kind.LIST, coupons);
        on("GET", "api/Coupons/listByLocationId/*", Kind.OBJ, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : objs(arr(seed, "coupons")))
                for (JsonObject cc : objs(arr(c, "codes"))) l.add(o("couponCode", s(cc, "couponCode"), "isValidate", i(cc, "used") == 0 ? 1 : 0));
            return o("data", l, "responseMsg", "Success");
        });
        on("POST", "api/PosTransactions/applyCoupon", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonObject cc = couponCode(r.p("couponCode", "coupon", "code"));
            if (cc == null) throw new Refuse(404, "Invalid coupon code");
            if (i(cc, "used") == 1) throw new Refuse(400, "This coupon has already been used");
            cc.addProperty("used", 1);
            o.addProperty("couponCode", s(cc, "couponCode"));
            o.addProperty("couponId", i(cc.getAsJsonObject("coupon"), "id"));
            o.addProperty("couponValue", d(cc.getAsJsonObject("coupon"), "valueOfCoupon"));
            cc.remove("coupon");
            return a(adjusted(o, "Coupon applied"));
        });
        on("POST", "api/PosTransactions/removeCoupon", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonObject cc = couponCode(s(o, "couponCode"));
            if (cc != null) {
                cc.addProperty("used", 0);
                cc.remove("coupon");
            }
            o.addProperty("couponCode", "");
            o.addProperty("couponValue", 0);
            return a(adjusted(o, "Coupon removed"));
        });
        on("GET", "api/serviceCharges/List", Kind.LIST, r -> arr(seed, "serviceCharges"));
        on("POST", "api/PosTransactions/applyServiceCharge", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonObject sc = serviceChargeDef(r.i("serviceChargeId", "id"));
            o.addProperty("serviceCharge", s(sc, "serviceCharge"));
            o.addProperty("serviceChargeId", i(sc, "id"));
            o.addProperty("serviceChargeType", i(sc, "serviceChargeType"));
            o.addProperty("serviceChargeFee", num(s(sc, "chargeFee")));
            return a(adjusted(o, "Service charge applied"));
        });
        on("POST", "api/PosTransactions/removeServiceCharge", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            o.addProperty("serviceCharge", "");
            o.addProperty("serviceChargeId", 0);
            return a(adjusted(o, "Service charge removed"));
        });
        on("PUT", "api/PosTransactions/taxExempt", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            String v = r.p("isTaxExempt", "taxExempt", "status", "type");
            int exempt = v.isEmpty() ? 1 - i(o, "isTaxExempt") : (v.equals("1") || v.equalsIgnoreCase("apply") ? 1 : 0);
            o.addProperty("isTaxExempt", exempt);
            return a(adjusted(o, exempt == 1 ? "Tax exempt applied" : "Tax exempt removed"));
        });
        on("POST", "api/PosTransactions/applyDeliverySales", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            String name = r.p("deliverySales", "name", "deliverySalesName");
            JsonObject partner = null;
            for (JsonObject p : objs(arr(seed, "deliveryPartners"))) if (s(p, "name").equalsIgnoreCase(name)) partner = p;
            if (partner == null) throw new Refuse(404, "Unknown delivery partner");
            o.addProperty("deliverySales", s(partner, "name"));
            return a(adjusted(o, "Delivery sale applied"));
        });
        on("POST", "api/PosTransactions/removeDeliverySales", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            o.addProperty("deliverySales", "");
            JsonObject v = adjusted(o, "Delivery sale removed");
            v.remove("discountedPrice"); // RemoveDeliverySale.DataItem types it int; no screen reads it
            return a(v);
        });
        on("POST", "api/PosTransactions/changeServiceType", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            o.addProperty("serviceType", r.p("serviceType"));
            return a(adjusted(o, "Service type changed"));
        });
        on("GET", "api/customers/getCustomer", Kind.LIST, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject c : customers)
                if (!r.p("mobileNumber").isEmpty() && s(c, "mobileNo").equals(r.p("mobileNumber")) || !r.p("cardNo").isEmpty() && s(c, "cardNo").equals(r.p("cardNo")))
                    l.add(o("id", i(c, "id"), "firstName", s(c, "firstName"), "lastName", s(c, "lastName"), "loyalityPoints", d(c, "loyalityPoints"),
                            "remainingLoyalityPoints", d(c, "loyalityPoints"), "isLoyalityCustomer", i(c, "isLoyalityCustomer"), "responseMsg", "Success"));
            if (l.size() == 0) throw new Refuse(404, "Customer not found");
            return l;
        });
        on("POST", "api/customers/add", Kind.LIST, r -> {
            String mobile = r.p("mobileNo", "mobileNumber", "phone");
            if (mobile.isEmpty()) throw new Refuse(400, "Mobile number is required");
            for (JsonObject c : customers) if (s(c, "mobileNo").equals(mobile)) throw new Refuse(409, "Customer already exists");
            JsonObject c = o("id", customers.size() + 1, "firstName", r.p("firstName"), "lastName", r.p("lastName"), "mobileNo", mobile,
                    "cardNo", r.p("cardNo"), "email", r.p("email"), "loyalityPoints", 0, "isLoyalityCustomer", 1);
            customers.add(c);
            if (!r.p("transactionId", "orderId").isEmpty()) {
                JsonObject o = order(r.p("transactionId", "orderId"));
                o.addProperty("customerId", i(c, "id"));
                orderEvent("orderUpdated", o);
            }
            return a(o("id", i(c, "id"), "customerId", i(c, "id"), "firstName", s(c, "firstName"), "lastName", s(c, "lastName"),
                    "responseMsg", "Customer joined the loyalty programme"));
        });
        on("POST", "api/PosTransactions/redeemLoyalty", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonObject c = customer(r.p("customerId").isEmpty() ? i(o, "customerId") : r.i("customerId"));
            if (c == null) throw new Refuse(404, "Customer not found");
            int pts = r.i("loyaltyPoints", "points", "redeemPoints", "loyalityPoints");
            double price = r.d("redeemedPrice", "redeemedLoyaltyPrice");
            if (pts == 0 && price > 0) pts = (int) Math.ceil(price / d(loc, "loyaltyPointValue"));
            if (pts <= 0 || pts > d(c, "loyalityPoints")) throw new Refuse(400, "Not enough loyalty points");
            // Only the points the check can still take are redeemed; the customer keeps the rest.
            double room = d(o, "billAmount") - d(o, "discountedPrice") - d(o, "couponAmount") - d(o, "redeemedLoyaltyPrice");
            pts = Math.min(pts, (int) Math.ceil(r2(room) / d(loc, "loyaltyPointValue") - 1e-6));
            if (pts <= 0) throw new Refuse(400, "Nothing left on the check to redeem points for");
            c.addProperty("loyalityPoints", d(c, "loyalityPoints") - pts);
            o.addProperty("customerId", i(c, "id"));
            o.addProperty("loyaltyPoints", i(o, "loyaltyPoints") + pts);
            o.addProperty("redeemedLoyaltyPrice", r2(d(o, "redeemedLoyaltyPrice") + pts * d(loc, "loyaltyPointValue")));
            return a(adjusted(o, "Loyalty points redeemed"));
        });
        on("POST", "api/PosTransactions/removeLoyaltyPoints", Kind.LIST, r -> {
            JsonObject o = openOrder(r);
            JsonObject c = customer(i(o, "customerId"));
            if (c != null) c.addProperty("loyalityPoints", d(c, "loyalityPoints") + i(o, "loyaltyPoints"));
            o.addProperty("loyaltyPoints", 0);
            o.addProperty("redeemedLoyaltyPrice", 0);
            return a(adjusted(o, "Loyalty points removed"));
        });
    }

    // ================================================================== gift cards
    JsonObject card(String number) {
        return cards.get(number.trim());
    }

    static String cardState(JsonObject c) {
        return c == null ? "inactive" : s(c, "status");
    }

    void refundGift(JsonObject p) {
        JsonObject c = card(s(p, "giftCardNumber"));
        if (c != null) c.addProperty("balance", r2(d(c, "balance") + d(p, "payAmount") + d(p, "tipAmount")));
    }

    JsonObject giftSale(Req r, String kind, List<JsonObject> cardsDone) {
        JsonObject day = dayNeeded();
        double total = 0;
        for (JsonObject c : cardsDone) total += d(c, "loaded");
        JsonObject sale = o("id", next("giftSale"), "checkNo", String.valueOf(next("check")), "kind", kind, "amount", r2(total),
                "paymentMethod", r.p("paymentMethod").isEmpty() ? "Cash" : r.p("paymentMethod"), "dayId", i(day, "dayId"),
                "serverId", i(r.user, "userId"), "dateTime", now(), "orderDate", now(), "cards", list(cardsDone));
        giftSales.add(sale);
        drawerChanged();
        String auth = "GC" + next("auth");
        JsonObject first = cardsDone.isEmpty() ? new JsonObject() : cardsDone.get(0);
        return o("checkNo", s(sale, "checkNo"), "orderDate", s(sale, "orderDate"), "receiptLogoUrl", base + "static/logo.png",
                "cardNumber", s(first, "cardNumber"), "authorizationCode", auth, "currentBalance", money(d(first, "balance")),
                "terminalId", s(loc, "deviceId"), "transactionId", String.valueOf(i(sale, "id")), "errMsg", "");
    }

    List<JsonObject> cardList(Req r) {
        JsonElement e = parse(r.p("giftCardDetails"));
        List<JsonObject> l = objs(e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray());
        if (l.isEmpty() && !r.p("cardNumber", "giftCardNumber").isEmpty())
            l.add(o("cardNumber", r.p("cardNumber", "giftCardNumber"), "amount", r.p("paymentAmount", "amount")));
        if (l.isEmpty()) throw new Refuse(400, "No gift card given", o("errMsg", "No gift card given"));
        return l;
    }

    void giftCards() {
        on("GET", "api/GiftCards/getBalance", Kind.OBJ, r -> {
            JsonObject c = card(r.p("cardNumber"));
            String st = cardState(c);
            JsonObject det = o("cardNumber", r.p("cardNumber"), "balance", money(c == null ? 0 : d(c, "balance")), "authorized", st.equals("active"),
                    "terminalId", s(loc, "deviceId"), "transactionType", "balance", "errorMsg", "");
            if (st.equals("active")) return o("cardDetails", det, "responseMsg", "Success");
            det.addProperty("errorMsg", st.equals("deactivated") ? "CARD DEACTIVATED" : "CARD NOT ACTIVE");
            throw new Refuse(400, st.equals("deactivated") ? "This gift card is deactivated" : "This gift card is not active", o("cardDetails", det));
        });
        on("POST", "api/GiftCards/purchaseAndActivateGiftCard", Kind.OBJ, r -> {
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject g : cardList(r)) if (cardState(card(s(g, "cardNumber"))).equals("active"))
                throw new Refuse(409, "Gift card " + s(g, "cardNumber") + " is already active", o("errMsg", "CARD ALREADY ACTIVE"));
            for (JsonObject g : cardList(r)) {
                double amt = d(g, "amount");
                if (amt <= 0) throw new Refuse(400, "Enter a valid amount", o("errMsg", "INVALID AMOUNT"));
                JsonObject c = o("cardNumber", s(g, "cardNumber"), "balance", r2(amt), "status", "active");
                cards.put(s(g, "cardNumber"), c);
                done.add(o("cardNumber", s(g, "cardNumber"), "loaded", amt, "balance", amt));
            }
            JsonObject res = giftSale(r, "purchase", done);
            res.addProperty("responseMsg", "Gift card activated");
            return res;
        });
        on("POST", "api/GiftCards/addBalance", Kind.OBJ, r -> {
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject g : cardList(r)) if (!cardState(card(s(g, "cardNumber"))).equals("active"))
                throw new Refuse(400, "Gift card " + s(g, "cardNumber") + " is not active", o("errMsg", "CARD NOT ACTIVE"));
            for (JsonObject g : cardList(r)) {
                JsonObject c = card(s(g, "cardNumber"));
                c.addProperty("balance", r2(d(c, "balance") + d(g, "amount")));
                done.add(o("cardNumber", s(c, "cardNumber"), "loaded", d(g, "amount"), "balance", d(c, "balance")));
            }
            JsonObject res = giftSale(r, "reload", done);
            res.addProperty("responseMsg", "Balance added");
            return res;
        });
        on("POST", "api/PosTransactions/addPurchasedGiftCard", Kind.OBJ, r -> {
            JsonObject c = card(r.p("giftCardNumber"));
            if (c == null) throw new Refuse(404, "Gift card not found");
            JsonObject res = giftSale(r, "purchase", List.of(o("cardNumber", s(c, "cardNumber"), "loaded", r.d("paymentAmount"), "balance", d(c, "balance"))));
            res.addProperty("responseMsg", "Gift card sale saved");
            return res;
        });
        on("POST", "api/GiftCards/redeemFromGiftCard", Kind.OBJ, r -> {
            JsonObject c = card(r.p("cardNumber"));
            if (!cardState(c).equals("active")) throw new Refuse(400, "This gift card is not active");
            double amt = r2(r.d("amount") + r.d("tipAmount"));
            if (amt <= 0) throw new Refuse(400, "Enter a valid amount");
            if (amt > d(c, "balance") + 0.005) throw new Refuse(400, "Insufficient balance: " + money(d(c, "balance")));
            c.addProperty("balance", r2(d(c, "balance") - amt));
            String auth = "GC" + next("auth");
            lastRedeem = o("cardNumber", s(c, "cardNumber"), "authorizationCode", auth, "amount", amt, "dateTime", now());
            arr(c, "history").add(lastRedeem.deepCopy());
            return o("cardNumber", s(c, "cardNumber"), "authorizationCode", auth, "currentBalance", money(d(c, "balance")),
                    "responseMsg", "Gift card redeemed");
        });
        on("POST", "api/GiftCards/deactivateCard", Kind.OBJ, r -> {
            JsonObject c = card(r.p("cardNumber"));
            if (!cardState(c).equals("active")) throw new Refuse(400, "This gift card is not active");
            c.addProperty("status", "deactivated");
            return o("cardNumber", s(c, "cardNumber"), "currentBalance", money(d(c, "balance")), "authorizationCode", "GC" + next("auth"),
                    "terminalId", s(loc, "deviceId"), "responseMsg", "Gift card deactivated");
        });
        on("POST", "api/GiftCards/transactionVoid", Kind.OBJ, r -> {
            String auth = r.p("authCode", "authorizationCode", "giftCardTransactionId", "transactionId");
            for (JsonObject c : cards.values()) for (JsonObject h : objs(arr(c, "history")))
                if (s(h, "authorizationCode").equals(auth) && i(h, "voided") == 0) {
                    h.addProperty("voided", 1);
                    c.addProperty("balance", r2(d(c, "balance") + d(h, "amount")));
                    // The gift-card line of a check (TransactionOrder): its payment is taken back too.
                    JsonObject o = orders.get(r.i("transactionId"));
                    if (o != null) for (JsonObject p : objs(arr(o, "payments"))) if (s(p, "authCode").equals(auth)) {
                        p.addProperty("refunded", 1);
                        p.addProperty("voided", r.p("isRefund").equals("1") ? 0 : 1);
                        boolean left = false;
                        for (JsonObject x : objs(arr(o, "payments"))) if (i(x, "refunded") == 0) left = true;
                        if (!left) o.addProperty("orderStatus", r.p("isRefund").equals("1") ? 5 : 4);
                        recompute(o);
                        orderEvent("transactionVoidRefund", o);
                        drawerChanged();
                    }
                    return o("cardNumber", s(c, "cardNumber"), "currentBalance", money(d(c, "balance")), "authorizationCode", s(h, "authorizationCode"),
                            "terminalId", s(loc, "deviceId"), "responseMsg", "Gift card transaction voided");
                }
            throw new Refuse(404, "Gift card transaction not found");
        });
    }

    // ================================================================== floors and tables
    void tables() {
        on("GET", "api/Floormaps/getPosLayout", Kind.LIST, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject f : floors) {
                JsonObject x = f.deepCopy();
                x.addProperty("responseMsg", "Success");
                l.add(x);
            }
            return l;
        });
        on("POST", "api/Floormaps/editPosLayout", Kind.LIST, r -> {
            JsonElement e = parse(r.p("obj"));
            JsonObject req = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject t = table(i(req, "tableId"));
            if (t == null) throw new Refuse(404, "Table not found");
            String op = s(req, "operation").toLowerCase();
            String st = op.startsWith("reserve") ? "reserved" : op;
            if (!st.matches("open|dirty|seated|reserved")) throw new Refuse(400, "Unknown table status");
            JsonObject ord = orders.get(i(t, "transactionId"));
            if (ord != null && open(ord) && !st.equals("seated")) throw new Refuse(409, "Table " + s(t, "tableNo") + " has an open check");
            if (st.equals("seated")) {
                t.addProperty("tableStatus", st);
                t.addProperty("filedChairs", Math.max(1, i(req, "seatSize")));
            } else freeTable(t, st);
            JsonObject f = floorOf(i(t, "tableId"));
            layoutChanged(f, "posLayoutStatusChange");
            JsonArray tl = new JsonArray();
            for (JsonObject x : objs(arr(f, "tables")))
                tl.add(o("tableId", i(x, "tableId"), "tableNo", s(x, "tableNo"), "tableCapacity", i(x, "tableCapacity"),
                        "filedChairs", i(x, "filedChairs"), "tableStatus", s(x, "tableStatus")));
            return a(o("floormapId", i(f, "floormapId"), "floormapName", s(f, "floormapName"), "tables", tl, "responseMsg", "Table updated"));
        });
        on("GET", "api/Floormaps/serverList", Kind.WRAP, r -> {
            JsonObject t = table(r.i("tableId"));
            JsonArray l = new JsonArray();
            for (JsonObject u : users) if (t == null || i(u, "userId") != i(t, "serverId"))
                l.add(o("userId", i(u, "userId"), "fullname", s(u, "fullname"), "responseMsg", "Success"));
            return l;
        });
        Function<Req, JsonElement> transfer = r -> {
            JsonObject t = table(r.i("tableId")), u = userById(r.i("serverId"));
            if (t == null) throw new Refuse(404, "Table not found");
            if (u == null) throw new Refuse(404, "Server not found");
            t.addProperty("serverId", i(u, "userId"));
            t.addProperty("serverName", s(u, "fullname"));
            JsonObject o = orders.get(r.p("orderId").isEmpty() ? i(t, "transactionId") : r.i("orderId"));
            if (o != null) {
                o.addProperty("serverId", i(u, "userId"));
                o.addProperty("serverName", s(u, "fullname"));
                orderEvent("orderUpdated", o);
            }
            layoutChanged(floorOf(i(t, "tableId")), "posTableTransfer");
            return o("affectedRows", 1, "changedRows", 1, "responseMsg", "Table transferred to " + s(u, "fullname"));
        };
        on("POST", "api/Floormaps/tableTransfer", Kind.OBJ, transfer);
        on("POST", "api/Floormaps/assignServer", Kind.OBJ, transfer);
    }

    /** Adds a floor (the back office's job) and tells the tablets: posAddLayout. */
    void addFloor(JsonObject floor) {
        for (JsonObject t : objs(arr(floor, "tables"))) freeTable(t, "open");
        floors.add(floor);
        broadcast.accept("posAddLayout", o("data", o("list", list(floors))));
    }

    // ================================================================== reports
    void reports() {
        // A fetch of the cash drawer (the location's or one server's) also pushes that scope's live figures to the tablet.
        on("GET", "api/PosReports/detailReports", Kind.OBJ, r -> {
            drawerScopes.put(r.token, new String[]{r.p("filter"), "0"});
            drawerTo(r.token);
            return detailReport(scope(r.p("filter"), "", "0"));
        });
        on("GET", "api/PosReports/serverReports", Kind.OBJ, r -> {
            drawerScopes.put(r.token, new String[]{r.p("filter"), r.p("serverId")});
            drawerTo(r.token);
            return serverReport(scope(r.p("filter"), "", r.p("serverId")));
        });
        on("GET", "api/PosReports/dailySummaryReportForMail", Kind.OBJ, r -> {
            JsonObject rep = endDayMail(scope(r.p("filter"), r.p("dayId"), "0"));
            for (String to : r.p("email").split(","))
                if (!to.trim().isEmpty()) mails.add(o("to", to.trim(), "kind", "endOfDay", "dayId", r.p("dayId"), "dateTime", now()));
            return rep;
        });
    }

    // ================================================================== payment gateways (TSYS for the PAX path, Magensa for MagTek)
    void gateways() {
        // Only GenerateKey checks anything here: it compares mid, userID and password with the
        // location's first payment setting. Every other TSYS request answers status PASS, with no
        // card, amount or funds check. The real TSYS gateway approves or declines each charge
        // through the card's issuer.
        open("POST", "tsys/*", Kind.RAW, r -> {
            String key = r.body.entrySet().isEmpty() ? "Unknown" : r.body.entrySet().iterator().next().getKey();
            JsonObject in = r.body.has(key) && r.body.get(key).isJsonObject() ? r.body.getAsJsonObject(key) : new JsonObject();
            JsonObject out = o("status", "PASS", "responseMessage", "Success");
            if (key.equals("GenerateKey")) {
                JsonObject ps = objs(arr(loc, "paymentSettings")).get(0);
                if (!s(in, "mid").equals(s(ps, "merchantId")) || !s(in, "userID").equals(s(ps, "paymentUserName"))
                        || !s(in, "password").equals(s(ps, "paymentSettingsPassword")))
                    return o("GenerateKeyResponse", o("status", "FAIL", "responseMessage", "Invalid credentials"));
                out.addProperty("transactionKey", "TK" + UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase());
            } else {
                String txId = s(in, "transactionID");
                for (JsonObject o : orders.values()) for (JsonObject p : objs(arr(o, "payments")))
                    if (!txId.isEmpty() && s(p, "genTransactionId").equals(txId)) {
                        if (key.startsWith("Tip")) p.addProperty("tipAmount", r2(num(s(in, "tip")) / (s(in, "tip").contains(".") ? 1 : 100)));
                        else p.addProperty("refunded", 1);
                        recompute(o);
                    }
                out.addProperty("transactionID", txId.isEmpty() ? "TS" + next("gatewayTx") : txId);
                out.add("tip", in.get("tip"));
            }
            gateway.add(o("gateway", "tsys", "request", key, "dateTime", now()));
            return o(key + "Response", out);
        });
        // Every Magensa request is approved: IsTransactionApproved is "true" and
        // TransactionMessage is APPROVED. The approved amount is the first number after "Amount>"
        // in the raw body, or "0" when none appears. The operation is picked by searching the raw
        // text, and is ProcessEMVSRED when neither other name is present. The real Magensa gateway
        // can decline a card.
        open("POST", "magensa/*", Kind.RAW, r -> {
            String op = r.raw.contains("ProcessCardSwipe") ? "ProcessCardSwipe" : r.raw.contains("ProcessReferenceID") ? "ProcessReferenceID" : "ProcessEMVSRED";
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("Amount>\\s*([0-9.]+)").matcher(r.raw);
            String id = "MG" + next("gatewayTx"), amount = m.find() ? m.group(1) : "0";
            gateway.add(o("gateway", "magensa", "operation", op, "transactionId", id, "amount", amount, "dateTime", now()));
            JsonObject tx = o("a:AuthCode", "A" + (100000 + next("auth")), "a:AuthorizedAmount", amount, "a:IsTransactionApproved", "true",
                    "a:TransactionID", id, "a:TransactionMessage", "APPROVED", "a:TransactionStatus", "0", "a:Token", id);
            JsonObject res = o("a:MPPGv3WSFault", o("-i:nil", "true"), "a:MagTranID", UUID.randomUUID().toString(),
                    "a:CustomerTransactionID", id, "a:TransactionOutput", tx, "a:TransactionUTCTimestamp", iso(now()) + "Z");
            JsonObject env = o("s:Envelope", o("-xmlns:s", "urn:stand-in:envelope", "s:Body", o(op + "Response",
                    o("-xmlns", "urn:stand-in:magensa", op + "Result", o("-xmlns:a", "urn:stand-in:magensa:a",
                            "-xmlns:i", "urn:stand-in:magensa:i", "a:" + op + "Response", res)))));
            return r.raw.trim().startsWith("<") ? el(xml(env)) : env;
        });
    }

    /** JSON in the XML-to-JSON convention of the app's SOAP POJOs ("-name" = attribute) back to XML. */
    static String xml(JsonObject o) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("-")) continue;
            b.append('<').append(e.getKey());
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> at : e.getValue().getAsJsonObject().entrySet())
                    if (at.getKey().startsWith("-")) b.append(' ').append(at.getKey().substring(1)).append("=\"").append(at.getValue().getAsString()).append('"');
                b.append('>').append(xml(e.getValue().getAsJsonObject()));
            } else b.append('>').append(e.getValue().getAsString());
            b.append("</").append(e.getKey()).append('>');
        }
        return b.toString();
    }
}

// Stand-in for the CRM server, for tests and tries only: serves the paths that impl/ posts to, from in-memory rows and crm-data.json.
package crm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers 200 with {"data": X} (a list also with "total", its size before paging), or 404 for a
 * path it does not serve and for a write whose id names no stored row.
 */
public class CrmStandIn {

    /** The fields that send a comma list, and the row field whose value is one of its items. */
    private static final Map<String, String> LISTS = Map.of("belongIds", "belongUserId", "feedbacks", "feedbackUser",
            "salerIds", "salerId", "keys", "key", "codes", "code", "belongUserIdListStr", "belongUserId");

    /** The table that each plain list path reads. */
    private static final Map<String, String> TABLES = Map.of("/customer/queryCustomerContact", "contacts",
            "/customer/getCustomerServiceStatus", "statuses", "/diagnosis_t/queryById", "diagnosis",
            "/diagnosis_t/diagnosisHistoryPage", "diagnosis", "/hospital/queryList", "hospitals",
            "/hospitalarea/queryListByHospitalId", "areas", "/trackingRecord/getRecordType", "recordTypes",
            "/dictionary/queryKey", "dictionary", "/dictionary/queryCode", "dictionary");

    private final Map<String, List<JSONObject>> tables = new HashMap<>();

    private int lastId;

    public static HttpServer start(int port) throws IOException {
        CrmStandIn crm = new CrmStandIn();
        try (InputStream in = CrmStandIn.class.getResourceAsStream("crm-data.json")) {
            JSON.<JSONObject>parseObject(in, JSONObject.class).forEach((name, rows) ->
                    crm.tables.put(name, ((JSONArray) rows).toJavaList(JSONObject.class)));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", crm::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("CRM stand-in on http://localhost:" + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> answer = answer(exchange.getRequestURI().getPath(), form);
        byte[] body = answer == null ? new byte[0] : JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> f) {
        String customerId = f.get("customerId");
        JSONObject customer = find("customers", "customerId", customerId);
        switch (path) {
            case "/clue/addClue":
                return customer == null ? null : one(insert("clues", "clueId", f));
            case "/clue/getClue":
                return one(find("clues", "clueId", f.get("clueId")));
            case "/clue/selectClueList":
                return list(where("clues", clue -> matches(clue, f) && matches(named(joined("customers", "customerId", clue)), f)), f);
            case "/clue/getClueByFeedbackUsers":
                return list(where("clues", clue -> matches(clue, f)), f);
            case "/clue/getClueNum":
                return one(where("clues", clue -> matches(clue, f)).size());
            case "/customer/saveCustomer":
            case "/customer/saveCustomerByHebao":
                return one(insert("customers", "customerId", f));
            case "/customer/customerInfoPerfect":
                if (customer != null) {
                    customer.putAll(f);
                }
                return customer == null ? null : one(customer);
            case "/customer/getCustomer":
            case "/customer/getCustomerDetail":
            case "/customer/queryDetailById":
                return one(customer);
            case "/customer/queryWhetherPerfect":
                return one(customer == null ? null : Stream.of("familyName", "givenName", "sex", "idCard")
                        .noneMatch(field -> customer.getString(field) == null || customer.getString(field).isEmpty()));
            case "/customer/getCustomerStatus":
            case "/intention/queryById":
                return one(first("intention", row -> customerId != null
                        && (customerId.equals(row.getString("customerId")) || customerId.equals(row.getString("clueId")))));
            case "/customer/queryBelongRelationBySalerIdAndCustomerId":
            case "/customer/queryBelongRelationByMobileAndFamilyNameAndGivenName":
            case "/customer/queryCustomerListByMobileAndFamilyNameAndGivenName":
            case "/customer/getCustomerList":
                return list(where("customers", row -> matches(named(row), f)), f);
            case "/customer/queryCustomerByMobileAndFamilyNameAndGivenName":
                return one(first("customers", row -> matches(named(row), f)));
            case "/customer/getCustomerListSize":
                return one(where("customers", row -> matches(named(row), f)).size());
            case "/customer/saveCustomerContact":
                return customer == null ? null : one(insert("contacts", "contactId", f));
            case "/customer/queryCustomerContact":
            case "/customer/getCustomerServiceStatus":
            case "/diagnosis_t/queryById":
            case "/diagnosis_t/diagnosisHistoryPage":
            case "/hospital/queryList":
            case "/hospitalarea/queryListByHospitalId":
            case "/trackingRecord/getRecordType":
            case "/dictionary/queryKey":
            case "/dictionary/queryCode":
                return list(where(TABLES.get(path), row -> matches(row, f)), f);
            case "/customer/deleteCustomerContact":
                if (customer == null) {
                    return null;
                }
                List<JSONObject> contacts = where("contacts", row -> matches(row, f));
                table("contacts").removeAll(contacts);
                return one(contacts.size());
            case "/customer/updateCustomerServiceStatus":
                return updateServiceStatus(f);
            case "/diagnosis_t/saveOrUpdate":
                return saveOrUpdate("diagnosis", f);
            case "/intention/saveOrUpdate":
                return saveOrUpdate("intention", f);
            case "/trackingRecord/addTracking":
                return find("clues", "clueId", f.get("clueId")) == null ? null : one(insert("tracking", "id", f));
            case "/trackingRecord/queryById":
                return one(find("tracking", "id", f.get("id")));
            case "/trackingRecord/getRecordPage":
                return list(where("tracking", record -> matches(joined("clues", "clueId", record), f)), f);
            case "/trackingRecord/getRecordNum":
                return one(where("tracking", record -> matches(joined("clues", "clueId", record), f)).size());
            case "/trackingRecord/remarkReaded":
                JSONObject record = find("tracking", "id", f.get("trackingRecordId"));
                if (record != null) {
                    record.put("remarkUserId", f.get("remarkUserId"));
                }
                return record == null ? null : one(record);
            case "/trackingRecord/todayReminding":
                String today = LocalDate.now().toString();
                return list(where("tracking", planned -> "1".equals(planned.getString("isPlan"))
                        && Objects.equals(planned.getString("planStatus"), f.get("status_code"))
                        && planned.getString("trackingTimeStr") != null && planned.getString("trackingTimeStr").startsWith(today)
                        && matches(joined("clues", "clueId", planned), f)), f);
            default:
                return null;
        }
    }

    private Map<String, Object> updateServiceStatus(Map<String, String> f) {
        String idNumber = f.get("idNumber");
        JSONObject customer = first("customers", row -> idNumber != null
                && (idNumber.equals(row.getString("idCard")) || idNumber.equals(row.getString("idNumber"))));
        if (customer == null) {
            return null;
        }
        JSONObject status = new JSONObject();
        status.putAll(f);
        status.remove("idNumber");
        status.put("customerId", customer.getString("customerId"));
        table("statuses").removeIf(row -> Stream.of("customerId", "belongModuleCode", "serviceKey1", "serviceKey2")
                .allMatch(field -> Objects.equals(row.get(field), status.get(field))));
        table("statuses").add(status);
        return one(status);
    }

    private Map<String, Object> saveOrUpdate(String table, Map<String, String> f) {
        JSONObject row = JSON.parseObject(f.get("json"));
        row.put("systemCode", f.get("systemCode"));
        JSONObject stored = find(table, "id", row.getString("id"));
        if (stored == null) {
            return one(insert(table, "id", row));
        }
        stored.putAll(row);
        return one(stored);
    }

    private List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    private JSONObject insert(String table, String idField, Map<String, ?> fields) {
        JSONObject row = new JSONObject();
        row.putAll(fields);
        row.put(idField, String.valueOf(++lastId));
        table(table).add(row);
        return row;
    }

    private JSONObject find(String table, String idField, String id) {
        return first(table, row -> id != null && id.equals(row.getString(idField)));
    }

    private JSONObject first(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    private List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The row of table whose idField is row's, or an empty row. */
    private JSONObject joined(String table, String idField, JSONObject row) {
        JSONObject joined = find(table, idField, row.getString(idField));
        return joined == null ? new JSONObject() : joined;
    }

    /** The customer with its name: its name field, or else familyName followed by givenName. */
    private static JSONObject named(JSONObject customer) {
        JSONObject view = (JSONObject) customer.clone();
        view.putIfAbsent("name", Objects.toString(customer.getString("familyName"), "") + Objects.toString(customer.getString("givenName"), ""));
        return view;
    }

    /** Whether every sent, non-empty field but paging that the row also holds equals the row's field. */
    private static boolean matches(JSONObject row, Map<String, String> f) {
        for (Map.Entry<String, String> sent : f.entrySet()) {
            String key = sent.getKey();
            String field = LISTS.getOrDefault(key, key);
            if (sent.getValue().isEmpty() || key.equals("pageNo") || key.equals("pageSize") || !row.containsKey(field)) {
                continue;
            }
            Collection<String> wanted = key.equals("belongUserIdListStr") ? JSON.parseArray(sent.getValue(), String.class)
                    : LISTS.containsKey(key) ? Arrays.asList(sent.getValue().split(",")) : List.of(sent.getValue());
            if (wanted == null || !wanted.contains(row.getString(field))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> one(Object data) {
        return Collections.singletonMap("data", data);
    }

    /** The rows with their total; only the page of them when pageNo and pageSize are both numbers. */
    private static Map<String, Object> list(List<JSONObject> rows, Map<String, String> f) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("total", rows.size());
        try {
            int size = Integer.parseInt(f.get("pageSize"));
            int from = Math.min(Math.max(0, (Integer.parseInt(f.get("pageNo")) - 1) * size), rows.size());
            rows = rows.subList(from, Math.max(from, Math.min(from + size, rows.size())));
        } catch (NumberFormatException notPaged) {
            // all rows
        }
        answer.put("data", rows);
        return answer;
    }
}

package com.ralderia.crminterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhClueInterfaceService;
import com.ralderia.crminterface.service.KhCustomerInterfaceService;
import com.ralderia.crminterface.service.KhDiagnosisTreatmentInterfaceService;
import com.ralderia.crminterface.service.KhDictionaryInterfaceService;
import com.ralderia.crminterface.service.KhDictionaryService;
import com.ralderia.crminterface.service.KhHospitalAreaInterfaceService;
import com.ralderia.crminterface.service.KhHospitalInterfaceService;
import com.ralderia.crminterface.service.KhIntentionInterfaceService;
import com.ralderia.crminterface.service.KhTrackingInterfaceService;
import com.sun.net.httpserver.HttpServer;
import crm.CrmStandIn;

import java.time.LocalDate;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** Each job through the services as a caller gets them, against the CRM stand-in. */
public class CrmServicesTest {

    private static HttpServer crm;
    private static AnnotationConfigApplicationContext context;
    private static KhCustomerInterfaceService customers;
    private static KhClueInterfaceService clues;

    @BeforeClass
    public static void start() throws Exception {
        crm = CrmStandIn.start(0);
        System.setProperty("crm.url", "http://localhost:" + crm.getAddress().getPort());
        context = new AnnotationConfigApplicationContext(CrmInterfaceConfig.class);
        customers = context.getBean(KhCustomerInterfaceService.class);
        clues = context.getBean(KhClueInterfaceService.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
        crm.stop(0);
    }

    private static String saveCustomer(String salerId, String idCard, String mobile, String familyName, String givenName) {
        return customers.saveCustomer(salerId, "1", idCard, "t", "c", "d", "r", mobile, familyName, givenName, "sys")
                .getJSONObject("data").getString("customerId");
    }

    private static String addClue(String belongUserId, String customerId, String feedbackUser) {
        return clues.addClue("p1", "wants", "A", belongUserId, "Bo", customerId, "sys", "me", feedbackUser)
                .getJSONObject("data").getString("clueId");
    }

    @Test
    public void clues() {
        String customerId = saveCustomer("s1", "c-1", "1001", "Li", "Ming");
        String clueId = addClue("b1", customerId, "f1");
        addClue("b2", customerId, "f2");
        assertEquals("p1", clues.getClueById(clueId).getJSONObject("data").getString("productCode"));
        assertEquals(2, clues.selectClueList("LiMing", "1001", new String[] {"b1", "b2"}, "1", "10", "", "").getIntValue("total"));
        JSONObject byBelong = clues.selectClueList("LiMing", "1001", new String[] {"b1"}, "1", "10", "", "");
        assertEquals(clueId, byBelong.getJSONArray("data").getJSONObject(0).getString("clueId"));
        assertEquals(1, byBelong.getIntValue("total"));
        assertEquals(clueId, clues.getClueByFeedbackUsers(new String[] {"f1"}, customerId, "1", "10")
                .getJSONArray("data").getJSONObject(0).getString("clueId"));
        assertEquals(2, clues.getClueNum(new String[] {"f1", "f2"}, customerId).getIntValue("data"));
    }

    @Test
    public void customers() {
        String customerId = customers.saveCustomerByHebao("Wang Fang", "1002", "id-2", "s2").getJSONObject("data").getString("customerId");
        assertFalse(customers.queryWhetherPerfect(customerId, "sys").getBoolean("data"));
        customers.customerInfoPerfect(customerId, "s2", "Wang", "Fang", "2", "id-2", null, "sys");
        assertTrue(customers.queryWhetherPerfect(customerId, "sys").getBoolean("data"));
        JSONObject stored = customers.getCustomerById(customerId).getJSONObject("data");
        assertEquals("Wang", stored.getString("familyName"));
        assertFalse(stored.containsKey("remark"));
        assertEquals(stored, customers.getCustomerDetailById(customerId).getJSONObject("data"));
        assertEquals(stored, customers.queryDetailById(customerId, "sys").getJSONObject("data"));
    }

    @Test
    public void customerLookUps() {
        String customerId = saveCustomer("s3", "c-4", "1004", "张", "伟");
        saveCustomer("s4", "c-5", "1004", "张", "伟");
        JSONObject found = customers.queryCustomerByMobileAndFamilyNameAndGivenName("s3", "1004", "张", "伟", "sys").getJSONObject("data");
        assertEquals(customerId, found.getString("customerId"));
        assertEquals("张", found.getString("familyName"));
        assertEquals(2, customers.queryCustomerListByMobileAndFamilyNameAndGivenName("", "1004", "张", "伟", "sys").getIntValue("total"));
        assertEquals(1, customers.queryBelongRelationByMobileAndFamilyNameAndGivenName("s4", "1004", "张", "伟", "sys").getIntValue("total"));
        assertEquals(1, customers.queryBelongRelationBySalerIdAndCustomerId("s3", customerId, "sys").getIntValue("total"));
        assertEquals(0, customers.queryBelongRelationBySalerIdAndCustomerId("s4", customerId, "sys").getIntValue("total"));
        assertEquals(2, customers.getCustomerListSize("张伟", "1004", "s3,s4", "").getIntValue("data"));
        JSONObject page = customers.getCustomerList("张伟", "1004", "s3,s4", "", "2", "1");
        assertEquals(2, page.getIntValue("total"));
        assertEquals("s4", page.getJSONArray("data").getJSONObject(0).getString("salerId"));
    }

    @Test
    public void contacts() {
        String customerId = saveCustomer("s5", "c-6", "1006", "Sun", "Li");
        customers.saveCustomerContact(customerId, "phone", "1006", "home", "sys");
        customers.saveCustomerContact(customerId, "wechat", "sun_li", "", "sys");
        assertEquals(2, customers.queryCustomerContact(customerId, "sys").getIntValue("total"));
        assertEquals(2, customers.deleteCustomerContact(customerId, "sys").getIntValue("data"));
        assertEquals(0, customers.queryCustomerContact(customerId, "sys").getIntValue("total"));
    }

    @Test
    public void serviceStatus() {
        String customerId = saveCustomer("s6", "card-7", "1007", "Zhou", "Jie");
        customers.updateCustomerServiceStatus("card-7", "m1", "open", "k1", "k2");
        customers.updateCustomerServiceStatus("card-7", "m1", "done", "k1", "k2");
        JSONObject status = customers.getCustomerServiceStatus(customerId, "m1", "k1", "k2");
        assertEquals(1, status.getIntValue("total"));
        assertEquals("done", status.getJSONArray("data").getJSONObject(0).getString("serviceStatusValue"));
    }

    @Test
    public void diagnosis() {
        KhDiagnosisTreatmentInterfaceService diagnosis = context.getBean(KhDiagnosisTreatmentInterfaceService.class);
        net.sf.json.JSONObject visit = new net.sf.json.JSONObject();
        visit.put("customerId", "d-1");
        visit.put("note", "first");
        visit.put("id", diagnosis.saveOrUpdate(visit, "sys").getJSONObject("data").getString("id"));
        visit.put("note", "again");
        diagnosis.saveOrUpdate(visit, "sys");
        JSONObject rows = diagnosis.queryById("d-1");
        assertEquals(1, rows.getIntValue("total"));
        assertEquals("again", rows.getJSONArray("data").getJSONObject(0).getString("note"));
        visit.remove("id");
        diagnosis.saveOrUpdate(visit, "sys");
        JSONObject page = diagnosis.diagnosisHistoryPage("d-1", 2, 1);
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("data").size());
    }

    @Test
    public void intention() {
        KhIntentionInterfaceService intention = context.getBean(KhIntentionInterfaceService.class);
        net.sf.json.JSONObject wish = new net.sf.json.JSONObject();
        wish.put("customerId", "i-1");
        wish.put("level", "high");
        intention.saveOrUpdate(wish, "sys");
        assertEquals("high", intention.queryById("i-1").getJSONObject("data").getString("level"));
        assertEquals("high", customers.getCustomerZlztYixiang("i-1").getJSONObject("data").getString("level"));
    }

    @Test
    public void hospitals() {
        assertEquals(2, context.getBean(KhHospitalInterfaceService.class).queryList().getIntValue("total"));
        assertEquals(2, context.getBean(KhHospitalAreaInterfaceService.class).queryList("h1").getIntValue("total"));
    }

    @Test
    public void tracking() {
        KhTrackingInterfaceService tracking = context.getBean(KhTrackingInterfaceService.class);
        String customerId = saveCustomer("s8", "c-8", "1008", "Hu", "Ge");
        String clueId = addClue("b8", customerId, "f8");
        String today = LocalDate.now() + " 10:00";
        String planId = tracking.addTracking("1", "phone", today, "call", "", "0", "0", clueId, "u8", "Hu", "sys")
                .getJSONObject("data").getString("id");
        tracking.addTracking("0", "visit", today, "met", "ok", "0", "0", clueId, "u8", "Hu", "sys");
        assertEquals("call", tracking.queryById(planId).getJSONObject("data").getString("trackingContent"));
        assertEquals(2, tracking.getRecordPage(customerId, "1", "10").getIntValue("total"));
        assertEquals(2, tracking.getRecordNum(customerId).getIntValue("data"));
        assertEquals("u9", tracking.remarkReaded(planId, "u9").getJSONObject("data").getString("remarkUserId"));
        JSONObject reminding = tracking.todayReminding(1, 10, List.of("b7", "b8"), "0");
        assertEquals(1, reminding.getIntValue("total"));
        assertEquals(planId, reminding.getJSONArray("data").getJSONObject(0).getString("id"));
        assertEquals(2, tracking.getRecordType().getIntValue("total"));
    }

    @Test
    public void dictionary() {
        KhDictionaryInterfaceService dictionary = context.getBean(KhDictionaryInterfaceService.class);
        assertEquals(3, dictionary.queryKey("sex,channel", "1").getIntValue("total"));
        assertEquals(1, dictionary.queryCode("web,tv", "1").getIntValue("total"));
        assertEquals(2, context.getBean(KhDictionaryService.class).queryKey("sex", "1").getIntValue("total"));
    }

    @Test
    public void nonOkAnswerGivesNull() {
        assertNull(customers.customerInfoPerfect("no-such-customer", "s", "F", "G", "1", "x", "", "sys"));
    }

    @Test
    public void noIdsSendAnEmptyList() {
        String customerId = saveCustomer("s9", "c-9", "1009", "Ma", "Yun");
        addClue("b9", customerId, "f9");
        addClue("b9", customerId, "f10");
        assertEquals(2, clues.getClueNum(null, customerId).getIntValue("data"));
        assertEquals(2, clues.getClueNum(new String[0], customerId).getIntValue("data"));
    }
}

package com.ralderia.crminterface;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhClueInterfaceService;
import com.ralderia.crminterface.service.KhCustomerInterfaceService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** The README's example: adds a customer and a clue for it, then reads the clue back. */
public class CrmExample {

    public static void main(String[] args) {
        System.setProperty("crm.url", "http://localhost:8090");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(CrmInterfaceConfig.class)) {
            KhCustomerInterfaceService customers = context.getBean(KhCustomerInterfaceService.class);
            KhClueInterfaceService clues = context.getBean(KhClueInterfaceService.class);
            JSONObject customer = customers.saveCustomer("s1", "1", "ID-0001", "web", "ad", "spring", "", "13800000000", "Li", "Ming", "sys");
            System.out.println(customer);
            JSONObject clue = clues.addClue("checkup", "yearly check-up", "A", "s1", "Sales One",
                    customer.getJSONObject("data").getString("customerId"), "sys", "s1", "s1");
            System.out.println(clue);
            System.out.println(clues.getClueById(clue.getJSONObject("data").getString("clueId")));
        }
    }
}

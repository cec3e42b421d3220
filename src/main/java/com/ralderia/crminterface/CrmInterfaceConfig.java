package com.ralderia.crminterface;

import com.cxqm.xiaoerke.common.web.ApiInvoker;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Scans the CRM services and defines the ApiInvoker they post through, on the CRM's base address
 * given by the setting crm.url (for example -Dcrm.url=http://localhost:8090).
 */
@Configuration
@ComponentScan
public class CrmInterfaceConfig {

    @Bean
    public ApiInvoker cRMApiInvoker(Environment environment) {
        return new ApiInvoker(environment.getRequiredProperty("crm.url"));
    }
}

/*
 * Client for the CRM customer endpoints. Every method builds a new HashMap from its arguments,
 * posts it to one fixed /customer path through BaseService.request and returns the parsed JSON
 * reply, or null when the status is not 200. Nothing is kept between calls, so the methods need no
 * particular order, and arguments go out unchanged under fixed keys.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhCustomerInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhCustomerInterfaceServiceImpl extends BaseService implements KhCustomerInterfaceService {

    /**
     * Sends customerId, salerId, the name split into familyName and givenName, sex, idCard, remark
     * and systemCode as eight separate fields.
     */
    @Override
    public JSONObject customerInfoPerfect(String customerId, String salerId, String familyName, String givenName, String sex, String idCard, String remark, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customerId", customerId);
        paramMap.put("salerId", salerId);
        paramMap.put("familyName", familyName);
        paramMap.put("givenName", givenName);
        paramMap.put("sex", sex);
        paramMap.put("idCard", idCard);
        paramMap.put("remark", remark);
        paramMap.put("systemCode", systemCode);

        return request("/customer/customerInfoPerfect", paramMap);
    }

    /**
     * Sends only customerId and systemCode; the request carries no contact code or value.
     */
    @Override
    public JSONObject deleteCustomerContact(String customerId, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("systemCode", systemCode);

        return request("/customer/deleteCustomerContact", paramMap);
    }

    /**
     * Takes the same two fields as deleteCustomerContact but posts them to the query path.
     */
    @Override
    public JSONObject queryCustomerContact(String customerId, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryCustomerContact", paramMap);
    }

    /**
     * Unlike saveCustomer, this sends the full name as one name field, the identity number under
     * idNumber instead of idCard, and no systemCode.
     */
    @Override
    public JSONObject saveCustomerByHebao(String name, String mobile, String idNumber, String bxSalerId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        paramMap.put("idNumber", idNumber);
        paramMap.put("bxSalerId", bxSalerId);

        return request("/customer/saveCustomerByHebao", paramMap);
    }

    /**
     * Posts one contact entry for the customer as a code and value pair plus a remark, passed
     * through without checks.
     */
    @Override
    public JSONObject saveCustomerContact(String customerId, String code, String value, String remark, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("code", code);
        paramMap.put("value", value);
        paramMap.put("remark", remark);
        paramMap.put("systemCode", systemCode);

        return request("/customer/saveCustomerContact", paramMap);
    }

    /**
     * Sends systemCode along with customerId; getCustomerDetailById below posts customerId alone
     * to a different path.
     */
    @Override
    public JSONObject queryDetailById(String customerId, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryDetailById", paramMap);
    }

    /**
     * Sends eleven fields; the note is keyed remarks here, while customerInfoPerfect and
     * saveCustomerContact use remark.
     */
    @Override
    public JSONObject saveCustomer(String salerId, String sex, String idCard, String customerSourceTypeCode, String sourceChannelCode, String channelDetailCode, String remarks, String mobile, String familyName, String givenName, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("salerId", salerId);
        paramMap.put("sex", sex);
        paramMap.put("idCard", idCard);
        paramMap.put("customerSourceTypeCode", customerSourceTypeCode);
        paramMap.put("sourceChannelCode", sourceChannelCode);
        paramMap.put("channelDetailCode", channelDetailCode);
        paramMap.put("remarks", remarks);
        paramMap.put("mobile", mobile);
        paramMap.put("familyName", familyName);
        paramMap.put("givenName", givenName);
        paramMap.put("systemCode", systemCode);

        return request("/customer/saveCustomer", paramMap);
    }

    /**
     * Sends the same five fields as the two queryCustomer methods by mobile and name below; only
     * the target path differs.
     */
    @Override
    public JSONObject queryBelongRelationByMobileAndFamilyNameAndGivenName(String salerId, String mobile, String familyName, String givenName, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("salerId", salerId);
        paramMap.put("mobile", mobile);
        paramMap.put("familyName", familyName);
        paramMap.put("givenName", givenName);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryBelongRelationByMobileAndFamilyNameAndGivenName", paramMap);
    }

    /**
     * Looks up by the salerId and customerId pair, with systemCode, instead of by mobile and name.
     */
    @Override
    public JSONObject queryBelongRelationBySalerIdAndCustomerId(String salerId, String customerId, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("salerId", salerId);
        paramMap.put("customerId", customerId);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryBelongRelationBySalerIdAndCustomerId", paramMap);
    }

    /**
     * Same customerId and systemCode pair as queryDetailById, posted to
     * /customer/queryWhetherPerfect.
     */
    @Override
    public JSONObject queryWhetherPerfect(String customerId, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryWhetherPerfect", paramMap);
    }

    /**
     * Differs from the List variant below only in the path it posts to.
     */
    @Override
    public JSONObject queryCustomerByMobileAndFamilyNameAndGivenName(String salerId, String mobile, String familyName, String givenName, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("salerId", salerId);
        paramMap.put("mobile", mobile);
        paramMap.put("familyName", familyName);
        paramMap.put("givenName", givenName);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryCustomerByMobileAndFamilyNameAndGivenName", paramMap);
    }

    @Override
    public JSONObject queryCustomerListByMobileAndFamilyNameAndGivenName(String salerId, String mobile, String familyName, String givenName, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("salerId", salerId);
        paramMap.put("mobile", mobile);
        paramMap.put("familyName", familyName);
        paramMap.put("givenName", givenName);
        paramMap.put("systemCode", systemCode);

        return request("/customer/queryCustomerListByMobileAndFamilyNameAndGivenName", paramMap);
    }


    /**
     * Posts customerId alone to /customer/getCustomer, with no systemCode.
     */
    @Override
    public JSONObject getCustomerById(String customerId) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);

        return request("/customer/getCustomer", paramMap);
    }

    @Override
    public JSONObject getCustomerDetailById(String customerId) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);

        return request("/customer/getCustomerDetail", paramMap);
    }

    /**
     * Takes the same filters as getCustomerList but no paging; salerIds is one string here, so
     * joining several ids is left to the caller, unlike the clue service's joinIds.
     */
    @Override
    public JSONObject getCustomerListSize(String name, String mobile, String salerIds, String memberIntent) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        paramMap.put("salerIds", salerIds);
        paramMap.put("memberIntent", memberIntent);

        return request("/customer/getCustomerListSize", paramMap);
    }

    /**
     * pageNo and pageSize are strings sent unparsed; the filters match getCustomerListSize, so the
     * two can be paired for a total plus one page.
     */
    @Override
    public JSONObject getCustomerList(String name, String mobile, String salerIds, String memberIntent, String pageNo, String pageSize) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        paramMap.put("salerIds", salerIds);
        paramMap.put("memberIntent", memberIntent);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        return request("/customer/getCustomerList", paramMap);
    }

    /**
     * Posts customerId alone to /customer/getCustomerStatus.
     */
    @Override
    public JSONObject getCustomerZlztYixiang(String customerId) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);

        return request("/customer/getCustomerStatus", paramMap);
    }

    /**
     * Identifies the customer by idNumber, not customerId, and sends serviceStatusValue with
     * belongModuleCode and the two service keys.
     */
    @Override
    public JSONObject updateCustomerServiceStatus(String idNumber, String belongModuleCode, String serviceStatusValue,String serviceKey1,String serviceKey2){

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("idNumber", idNumber);
        paramMap.put("belongModuleCode", belongModuleCode);
        paramMap.put("serviceStatusValue", serviceStatusValue);
        paramMap.put("serviceKey1", serviceKey1);
        paramMap.put("serviceKey2", serviceKey2);
        return request("/customer/updateCustomerServiceStatus", paramMap);
    }

    /**
     * Identifies the customer by customerId, whereas updateCustomerServiceStatus uses idNumber;
     * the other three keys match.
     */
    @Override
    public JSONObject getCustomerServiceStatus(String customerId,String belongModuleCode,String serviceKey1,String serviceKey2){

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("belongModuleCode", belongModuleCode);
        paramMap.put("serviceKey1", serviceKey1);
        paramMap.put("serviceKey2", serviceKey2);

        return request("/customer/getCustomerServiceStatus", paramMap);
    }
}

package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

/**
 * All parameters are strings, including dates, page numbers and status; every result is a fastjson
 * JSONObject.
 */
public interface KhCustomerInterfaceService {
    /**
     * Shares customerDetail, areaCode, hospitalId and salerId with saveCustomer, but in a
     * different order.
     */
    JSONObject customerInfoPerfect(String customerId, String areaCode, String hospitalId, String customerDetail, String salerId, String phoneNumber, String wechatNumber, String camefromCode);

    //通过id删除联系人
    JSONObject deleteCustomerContact(String contactId, String customerId);


    //通过id查询联系人信息
    JSONObject queryCustomerContact(String contactId, String phone);

    JSONObject saveCustomerByHebao(String customerHebao, String customerAddition, String hebaoClueId, String salerId);

    /**
     * 新增联系人
     * @param contactId
     * @param contactName
     * @param phone
     * @param wechatNumber
     * @param customerId
     * @return
     */
    JSONObject saveCustomerContact(String contactId, String contactName, String phone, String wechatNumber, String customerId);

    /**
     * 通过id查询客户详细信息
     * @param customerId
     * @param salerId
     * @return
     */
    JSONObject queryDetailById(String customerId, String salerId);

    /**
     * Eleven string parameters in a row, so swapping clueId and transferClueId or two codes still
     * compiles; check call order.
     */
    JSONObject saveCustomer(String customerId, String clueId, String transferClueId, String customerDetail, String phoneNumber, String wechatNumber, String hospitalId, String areaCode, String orgCode, String salerId, String operator);

    /**
     * givingKeys and nonReceivingKeys each arrive as one string rather than an array.
     */
    JSONObject queryBelongRelationByMobileAndFamilyNameAndGivenName(String mobile, String familyName, String givenName, String givingKeys, String nonReceivingKeys);

    /**
     * Takes areaCode as well, though the method name mentions only salerId and customerId.
     */
    JSONObject queryBelongRelationBySalerIdAndCustomerId(String salerId, String customerId, String areaCode);

    /**
     * 检验线索或者客户是否可以查跟进
     * @param customerId
     * @param salerId
     * @return
     */
    JSONObject queryWhetherPerfect(String customerId, String salerId);

    /**
     * Same parameter list as queryCustomerListByMobileAndFamilyNameAndGivenName, so calling the
     * wrong one compiles without warning.
     */
    JSONObject queryCustomerByMobileAndFamilyNameAndGivenName(String phoneNumber, String contactFamilyName, String contactGivenName, String customerId, String salerId);

    JSONObject queryCustomerListByMobileAndFamilyNameAndGivenName(String phoneNumber, String contactFamilyName, String contactGivenName, String customerId, String salerId);

    /**
     * 根据id查询信息
     * @param customerId
     * @return
     */
    JSONObject getCustomerById(String customerId);

    /**
     * 通过id查询详情，对资料提报进行修改
     * @param customerId
     * @return
     */
    JSONObject getCustomerDetailById(String customerId);

    /**
     * 获取客户列表数量
     * @param areaCode
     * @param customerName
     * @param startDate
     * @param endDate
     * @return
     */
    JSONObject getCustomerListSize(String areaCode, String customerName, String startDate, String endDate);

    /**
     * 获取客户列表
     * @param areaCode
     * @param customerName
     * @param startDate
     * @param endDate
     * @param pageNum
     * @param pageSize
     * @return
     */
    JSONObject getCustomerList(String areaCode, String customerName, String startDate, String endDate, String pageNum, String pageSize);

    /**
     * 获取客户意向等级信息
     * @param customerId
     * @return
     */
    JSONObject getCustomerZlztYixiang(String customerId);

    /**
     * 更新客户对应的业务线状态
     * @param areaCode
     * @param customerId
     * @param status
     * @param mark
     * @param remark
     * @return
     */
    JSONObject updateCustomerServiceStatus(String areaCode, String customerId, String status, String mark, String remark);

    /**
     * 查询客户对应的业务线
     * @param salerId
     * @param customerId
     * @param startDate
     * @param endDate
     * @return
     */
    JSONObject getCustomerServiceStatus(String salerId, String customerId, String startDate, String endDate);

}

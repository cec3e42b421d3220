package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Tracking records of clues; every value but todayReminding's paging and user ids is a string.
 */
public interface KhTrackingInterfaceService {
    /**
     * 通过id查询跟进记录
     * @param id
     * @return
     */
    JSONObject queryById(String id);

    /**
     * 新增跟进记录
     * @param isPlan 是否计划
     * @param clueId 线索id
     * @param sourceSystemCode
     * @return
     */
    JSONObject addTracking(String isPlan, String trackingWay, String trackingTimeStr, String trackingContent, String trackingResult, String tmpSave, String planStatus, String clueId, String trackingUserId, String trackingUserName, String sourceSystemCode);

    /**
     * 今日提醒：分页查询今日计划跟进
     * @param pageNo
     * @param pageSize
     * @param belongUserIdList 线索保有人
     * @param status_code 计划状态
     * @return
     */
    JSONObject todayReminding(Integer pageNo, Integer pageSize, List<String> belongUserIdList, String status_code);

    /**
     * 查询跟进方式
     * @return
     */
    JSONObject getRecordType();

    /**
     * 分页查询客户的跟进记录
     * @param customerId
     * @param pageNo
     * @param pageSize
     * @return
     */
    JSONObject getRecordPage(String customerId, String pageNo, String pageSize);

    /**
     * 客户的跟进记录数量
     * @param customerId
     * @return
     */
    JSONObject getRecordNum(String customerId);

    /**
     * 标记备注已读
     * @param trackingRecordId
     * @param remarkUserId 已读人
     * @return
     */
    JSONObject remarkReaded(String trackingRecordId, String remarkUserId);
}

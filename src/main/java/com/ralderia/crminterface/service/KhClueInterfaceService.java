package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Every method returns a fastjson JSONObject, and paging values arrive as strings, so callers
 * format numbers themselves.
 */
public interface KhClueInterfaceService {
    /**
     * 分页查询clue
     * @param pageNum
     * @param pageSize
     * @return
     */
    JSONObject selectClueList(String customerName, String mobile, String[] sourceCode, String pageNum, String pageSize, String hospitalId, String areaCode);

    /**
     * 保存clue
     * @param clue
     * @param salerId  线索保有人
     * @return
     */
    JSONObject addClue(String clue, String salerId, String customerDetail, String customerName, String mobile,String hospitalId,String remark, String areaCode, String orgCode);

    JSONObject getClueById(String clueId);
    /**
     * 根据跟进人查询clue
     * @param salerIds
     * @param loseStatusStr
     * @param startDate
     * @param endDate
     * @return
     */
    JSONObject getClueByFeedbackUsers(String[] salerIds, String loseStatusStr, String startDate, String endDate);

    /**
     * codes takes several values in one call, while saleId is a single value.
     */
    JSONObject getClueNum(String[] codes, String saleId);
}

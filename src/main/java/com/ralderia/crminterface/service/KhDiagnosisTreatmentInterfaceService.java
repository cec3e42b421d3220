package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Input is a net.sf.json JSONObject but results are fastjson JSONObject; the two are not
 * interchangeable. Paging uses Integer.
 */
public interface KhDiagnosisTreatmentInterfaceService {
    /**
     * 保存就诊记录
     * @param diagnosisTreatment 就诊记录对象
     * @param salesMen 跟进人id
     * @return
     */
    JSONObject saveOrUpdate(net.sf.json.JSONObject diagnosisTreatment, String salesMen);

    /**
     * 查询某个客户的就诊历史信息列表
     * @param customerId
     * @param pageNum
     * @param pageSize
     * @return
     */
    JSONObject diagnosisHistoryPage(String customerId, Integer pageNum, Integer pageSize);

    /**
     * 根据id查询信息
     * @param id
     * @return
     */
    JSONObject queryById(String id);
}

package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

/**
 * saveOrUpdate takes a net.sf.json JSONObject yet returns a fastjson JSONObject; the two types
 * don't mix.
 */
public interface KhIntentionInterfaceService {
    /**
     * 保存或者修改意向
     * @param intention
     * @param salesMen  跟进人
     * @return
     */
    JSONObject saveOrUpdate(net.sf.json.JSONObject intention, String salesMen);

    /**
     * 通过id查询信息
     * @param id 可以是线索id，也可以是客户id
     * @return
     */
    JSONObject queryById(String id);
}

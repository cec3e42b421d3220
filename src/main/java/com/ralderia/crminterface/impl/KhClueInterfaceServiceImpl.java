/*
 * Client for the CRM clue endpoints: each method copies its arguments into a fresh string map
 * under fixed keys and returns the parsed reply from BaseService.request, or null on a non-200
 * status. Arrays of ids are flattened by joinIds into one comma-separated value before sending.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhClueInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhClueInterfaceServiceImpl extends BaseService implements KhClueInterfaceService {

    @Override
    public JSONObject selectClueList(String name, String mobile, String[] belongIds, String pageNo, String pageSize, String feedbackTimeOrder, String trackingTimeOrder) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        // belongIds travels as one field; for example {"a","b"} becomes "a,b", and a null or empty
        // array becomes an empty string rather than being left out.
        paramMap.put("belongIds", joinIds(belongIds));
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("feedbackTimeOrder", feedbackTimeOrder);
        paramMap.put("trackingTimeOrder", trackingTimeOrder);


        return request("/clue/selectClueList", paramMap);
    }

    @Override
    public JSONObject addClue(String productCode, String intentionDescription, String intentionDegreeCode, String belongUserId, String belongUserName, String customerId, String systemCode, String clueCreator, String feedbackUser) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("productCode", productCode);
        paramMap.put("intentionDescription", intentionDescription);
        paramMap.put("intentionDegreeCode", intentionDegreeCode);
        paramMap.put("belongUserId", belongUserId);
        paramMap.put("belongUserName", belongUserName);
        paramMap.put("customerId", customerId);
        // The systemCode argument is sent under the key sourceSystemCode, not systemCode.
        paramMap.put("sourceSystemCode", systemCode);
        paramMap.put("clueCreator", clueCreator);
        paramMap.put("feedbackUser", feedbackUser);


        return request("/clue/addClue", paramMap);
    }

    @Override
    public JSONObject getClueById(String id) {

        Map<String, String> paramMap = new HashMap<>();

        // The id is sent under the key clueId.
        paramMap.put("clueId", id);

        return request("/clue/getClue", paramMap);
    }

    @Override
    public JSONObject getClueByFeedbackUsers(String[] ids, String customerId, String pageNo, String pageSize) {

        Map<String, String> paramMap = new HashMap<>();

        // The ids array is sent under the key feedbacks, joined the same way as belongIds.
        paramMap.put("feedbacks", joinIds(ids));
        paramMap.put("customerId", customerId);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        return request("/clue/getClueByFeedbackUsers", paramMap);
    }

    @Override
    public JSONObject getClueNum(String[] ids, String customerId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("feedbacks", joinIds(ids));
        paramMap.put("customerId", customerId);

        return request("/clue/getClueNum", paramMap);
    }

    /**
     * Joins ids with commas and no spaces, adding a separator after every element but the last; a
     * single element gives that element alone, and a null element is appended as the text null.
     */
    private String joinIds(String[] ids) {

        StringBuffer sb = new StringBuffer();
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                sb.append(ids[i]);
                if (i < ids.length - 1) {
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }
}

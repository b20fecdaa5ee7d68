package com.dorsara.wisemana.data;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.TankInspectionApply;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.config.MyApplication;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A stored apply read back as the screens read it: a list page and a single record, with their dates. */
public class BeanParsingTest extends AppTestBase {

    @Test
    public void aStoredApplyParsesFromAPageAndAsASingleRecord() throws Exception {
        launch();
        MyApplication.setUser(User.builder().id(1).apptoken("stub-token-admin-000001").build());
        JSONObject row = server.insert("tankInspectionApply", JSONObject.of("carNumber", "浙Z90001", "checkDt", "2024-05-06", "money", 120.5));

        JSONObject page = RequestBase.create().post("tankInspectionApply/listByPage", JSONObject.of("currentPage", 1, "pageSize", 10, "carNumber", "浙Z90001")).execute().body();
        List<TankInspectionApply> applys = JSON.parseArray(page.getJSONObject("data").getJSONArray("list").toJSONString(), TankInspectionApply.class);
        assertEquals(1, applys.size());
        assertEquals("浙Z90001", applys.get(0).getCarNumber());
        assertEquals("2024-05-06", new SimpleDateFormat("yyyy-MM-dd").format(applys.get(0).getCheckDt()));

        JSONObject single = RequestBase.create().post("tankInspectionApply/querySingle", JSONObject.of("id", row.getInteger("id"))).execute().body();
        TankInspectionApply apply = single.getObject("data", TankInspectionApply.class);
        assertEquals(row.getString("createDt"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(apply.getCreateDt()));
        assertEquals(Double.valueOf(120.5), apply.getMoney());
    }
}

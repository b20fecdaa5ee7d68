/*
 * Drives the car application form against a test server. The first test fills every field but the
 * operating area and checks that submitting is refused with no insert request. It then adds two
 * areas, submits, checks the stored fields and finds the record on the list tab. The second test
 * makes the transport medium list unreadable and checks that the form still appears and validates.
 * Both tests wait until the form's dynamicUtil is set before touching any field.
 */
package com.dorsara.wisemana.vehicle;

import com.dorsara.wisemana.AppTestBase;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.ui.activity.IndexActivity;
import com.dorsara.wisemana.ui.activity.CarApplyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CarApplyTest extends AppTestBase {

    /** The operating areas are picked as several labels and stored joined; at least one is required. */
    @Test
    public void newCarIsRefusedWithoutAnAreaThenSubmittedAndListed() {
        IndexActivity index = login("admin", "admin123");
        CarApplyActivity a = open(index, CarApplyActivity.class);
        waitUntil(() -> a.dynamicUtil != null);
        // Nothing fills the applicant field, yet it is expected to show the name of the account
        // logged in as admin.
        assertEquals("管理员", text(a, "申请人"));
        option(a, "所属车队", "公司本部");
        option(a, "车辆类型", "危险品罐车");
        fill(a, "品牌型号", "解放J6P");
        option(a, "运营范围", "危险货物运输（3类）");
        fill(a, "费用", "3000");
        click(a, R.id.button2);
        // The refusal is checked twice: by its toast and by the absence of any carApply/insert
        // request.
        assertEquals("营运区域未填写", toast());
        assertNull(server.lastRequest("carApply/insert"));

        label(a.dynamicUtil, "营运区域", "浙江");
        label(a.dynamicUtil, "营运区域", "江苏");
        click(a, R.id.button2);
        waitForToast("提交成功");
        // The two area labels come back joined with a comma in the order picked. The fee comes
        // back as the number 3000, the chosen scope label as 801 and status as 1.
        assertFields(last("carApply"), "carType", "危险品罐车", "brand", "解放J6P", "businessScope", 801, "area", "浙江,江苏",
                "money", 3000, "applyDeptName", "公司本部", "status", 1);

        CarApplyActivity again = open(index, CarApplyActivity.class);
        // The new record is looked for on tab 1 by its type and its fleet.
        again.tabSegment.selectTab(1);
        listed(again, "危险品罐车", "公司本部");
    }

    /** A transport medium list that can't be read still builds the form, which checks what is filled. */
    @Test
    public void theFormIsBuiltWhenItsListCantBeLoaded() {
        IndexActivity index = login("admin", "admin123");
        answer("carApply/queryTransportMediumList", UNREADABLE);
        CarApplyActivity a = open(index, CarApplyActivity.class);
        waitUntil(() -> a.dynamicUtil != null);
        // Submitting the untouched form still runs validation, and the fleet field is the one
        // reported unfilled.
        click(a, R.id.button2);
        assertEquals("所属车队未填写", toast());
    }
}

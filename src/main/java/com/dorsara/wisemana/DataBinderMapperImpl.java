/*
 * Turns the root view of an inflated layout into the generated binding class for that layout, for
 * six activity layouts. A static table maps each layout resource id to a local code from 1 to 6.
 * getDataBinder looks up that code, checks the root's tag against the expected "layout/..._0"
 * string, and then builds the binding, throwing if the tag is missing or different. getLayoutId
 * goes the other way, from a tag string to the resource id, and convertBrIdToString turns a BR id
 * back into its property name. collectDependencies returns three library mappers to be consulted
 * alongside this one.
 */
package com.dorsara.wisemana;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.wisemana.databinding.ActivityLicensingBindingImpl;
import com.dorsara.wisemana.databinding.ActivityMakeBindingImpl;
import com.dorsara.wisemana.databinding.ActivityPatrolProblemAddBindingImpl;
import com.dorsara.wisemana.databinding.ActivityPicturesBindingImpl;
import com.dorsara.wisemana.databinding.ActivityRegisterBindingImpl;
import com.dorsara.wisemana.databinding.ActivityVehicleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYLICENSING = 1;

  private static final int LAYOUT_ACTIVITYMAKE = 2;

  private static final int LAYOUT_ACTIVITYPATROLPROBLEMADD = 3;

  private static final int LAYOUT_ACTIVITYPICTURES = 4;

  private static final int LAYOUT_ACTIVITYREGISTER = 5;

  private static final int LAYOUT_ACTIVITYVEHICLE = 6;

  /**
   * The capacity of 6 matches the six entries put in the static block below; it is only an initial
   * size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Keys are R.layout resource ids and values are local codes. For example, activity_make's id
    // maps to 2, and that selects the LAYOUT_ACTIVITYMAKE case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_licensing, LAYOUT_ACTIVITYLICENSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_make, LAYOUT_ACTIVITYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_patrol_problem_add, LAYOUT_ACTIVITYPATROLPROBLEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_pictures, LAYOUT_ACTIVITYPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorsara.wisemana.R.layout.activity_vehicle, LAYOUT_ACTIVITYVEHICLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root says which layout variant the view was inflated from. Without a tag no
      // binding can be chosen, so the method fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws. Falling out of the switch would take a local
      // code outside 1 to 6, and the lookup table holds no such value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLICENSING: {
          // Only the exact "_0" tag is accepted. For example, a root tagged
          // "layout/activity_make_0" under code 2 builds ActivityMakeBindingImpl, while any other
          // tag reaches the IllegalArgumentException.
          if ("layout/activity_licensing_0".equals(tag)) {
            return new ActivityLicensingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licensing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKE: {
          if ("layout/activity_make_0".equals(tag)) {
            return new ActivityMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATROLPROBLEMADD: {
          if ("layout/activity_patrol_problem_add_0".equals(tag)) {
            return new ActivityPatrolProblemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patrol_problem_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURES: {
          if ("layout/activity_pictures_0".equals(tag)) {
            return new ActivityPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLE: {
          if ("layout/activity_vehicle_0".equals(tag)) {
            return new ActivityVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several roots, so
      // a known layout whose first view has a tag still gets null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the table below.
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested class, so Java fills it only when this line first touches it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from InnerBrLookup, such as 99 or any negative number, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 99 covers BR ids 0 through 98. Each entry must pair a number with the name
     * of the BR constant that has that value.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(99);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accidentState");
      sKeys.put(2, "agentIdCard");
      sKeys.put(3, "agentIdCardPath");
      sKeys.put(4, "agentName");
      sKeys.put(5, "agentPhone");
      sKeys.put(6, "answer");
      sKeys.put(7, "applyId");
      sKeys.put(8, "applyType");
      sKeys.put(9, "applyTypeFormat");
      sKeys.put(10, "area");
      sKeys.put(11, "areaCode");
      sKeys.put(12, "brand");
      sKeys.put(13, "buyUsage");
      sKeys.put(14, "cartNumberPath");
      sKeys.put(15, "cartPath");
      sKeys.put(16, "cccCode");
      sKeys.put(17, "certifiedNumber");
      sKeys.put(18, "certifiedPath");
      sKeys.put(19, "checkState");
      sKeys.put(20, "checkTime");
      sKeys.put(21, "code");
      sKeys.put(22, "color1");
      sKeys.put(23, "color2");
      sKeys.put(24, "color3");
      sKeys.put(25, "commitmentPath");
      sKeys.put(26, "createDt");
      sKeys.put(27, "createTime");
      sKeys.put(28, "createUserId");
      sKeys.put(29, "createUserName");
      sKeys.put(30, "createUserRealName");
      sKeys.put(31, "customerAddress");
      sKeys.put(32, "customerName");
      sKeys.put(33, "customerType");
      sKeys.put(34, "customerTypeFormat");
      sKeys.put(35, "data");
      sKeys.put(36, "dealer");
      sKeys.put(37, "deptId");
      sKeys.put(38, "deptIds");
      sKeys.put(39, "describe");
      sKeys.put(40, "drivingNumber");
      sKeys.put(41, "endTime");
      sKeys.put(42, "enduranceMileage");
      sKeys.put(43, "filePath");
      sKeys.put(44, "frameNumber");
      sKeys.put(45, "frontPhotoPath");
      sKeys.put(46, "groupType");
      sKeys.put(47, "height");
      sKeys.put(48, "id");
      sKeys.put(49, "idCard");
      sKeys.put(50, "idCardPath");
      sKeys.put(51, "indexOrder");
      sKeys.put(52, "insuranceCompany");
      sKeys.put(53, "insuranceNumber");
      sKeys.put(54, "insuranceType");
      sKeys.put(55, "insuredState");
      sKeys.put(56, "invoiceNumber");
      sKeys.put(57, "invoicePath");
      sKeys.put(58, "juridicalPerson");
      sKeys.put(59, "length");
      sKeys.put(60, "manufacturer");
      sKeys.put(61, "model");
      sKeys.put(62, "motorNumber");
      sKeys.put(63, "motorPower");
      sKeys.put(64, "officerCard");
      sKeys.put(65, "operatorName");
      sKeys.put(66, "operatorPhone");
      sKeys.put(67, "originCertificate");
      sKeys.put(68, "patrolId");
      sKeys.put(69, "patrolTaskId");
      sKeys.put(70, "phone");
      sKeys.put(71, "photoPath");
      sKeys.put(72, "plateApplyState");
      sKeys.put(73, "plateCount");
      sKeys.put(74, "plateNumber");
      sKeys.put(75, "pliceAgentName");
      sKeys.put(76, "productTime");
      sKeys.put(77, "productTimeFormatted");
      sKeys.put(78, "remark");
      sKeys.put(79, "reson");
      sKeys.put(80, "responsibleDept");
      sKeys.put(81, "robberyState");
      sKeys.put(82, "scrapState");
      sKeys.put(83, "sidePhotoPath");
      sKeys.put(84, "speed");
      sKeys.put(85, "startTime");
      sKeys.put(86, "state");
      sKeys.put(87, "statusModel");
      sKeys.put(88, "suggest");
      sKeys.put(89, "tempCard");
      sKeys.put(90, "transferState");
      sKeys.put(91, "uiHandler");
      sKeys.put(92, "updateTime");
      sKeys.put(93, "useState");
      sKeys.put(94, "vehicleStatus");
      sKeys.put(95, "viewHolder");
      sKeys.put(96, "wasteUpTime");
      sKeys.put(97, "weight");
      sKeys.put(98, "width");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverses the static block near the top, mapping tag string to layout resource id. Each key
     * must equal the tag string checked in getDataBinder for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_licensing_0", com.dorsara.wisemana.R.layout.activity_licensing);
      sKeys.put("layout/activity_make_0", com.dorsara.wisemana.R.layout.activity_make);
      sKeys.put("layout/activity_patrol_problem_add_0", com.dorsara.wisemana.R.layout.activity_patrol_problem_add);
      sKeys.put("layout/activity_pictures_0", com.dorsara.wisemana.R.layout.activity_pictures);
      sKeys.put("layout/activity_register_0", com.dorsara.wisemana.R.layout.activity_register);
      sKeys.put("layout/activity_vehicle_0", com.dorsara.wisemana.R.layout.activity_vehicle);
    }
  }
}

/*
 * Edits an electric vehicle registration record on one screen and saves it through the
 * plate-application service. onCreate passes the intent's PlateApplyDetail to initData: a non-null
 * record means editing, null means adding. initData fills the picker lists from several
 * asynchronous requests and binds the shared data object to the layout. Click handlers then change
 * that object, and submit validates and sends it. The QR scan result and the model lookup also
 * write into data, and photoPathMap must hold the uploaded image paths before submit accepts the
 * form.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTakePhotoActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.BicycleInfo;
import com.dorsara.wisemana.bean.DetailEditParamBo;
import com.dorsara.wisemana.bean.Parameter;
import com.dorsara.wisemana.bean.PlateApplyDetail;
import com.dorsara.wisemana.databinding.ActivityVehicleBinding;
import com.dorsara.wisemana.httpService.CarListHttpService;
import com.dorsara.wisemana.httpService.FileHttpService;
import com.dorsara.wisemana.httpService.PlateApplyDetailHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.StringUtil;
import com.dorsara.wisemana.utils.Tool;
import com.dorsara.wisemana.utils.Verification;
import com.dorsara.wisemana.weight.RightDrawEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleActivity extends MyTakePhotoActivity<ActivityVehicleBinding> {

    /**
     * Option lists for the selection dialogs. They start empty, or null for bandList and color,
     * and are filled only when their requests answer, so a picker opened earlier shows whatever
     * has arrived so far.
     */
    List<String> bandList;
    List<String> leixings;
    List<String> insuranceCompanys;
    List<String> insuranceTypes;
    List<String> origins;
    List<String> vehicles;
    List<String> usage;
    List<String> color;

    /**
     * Parameter lists and area from queryParamList. The area is copied into the record on submit
     * only if this response has arrived.
     */
    DetailEditParamBo detailEditParamBo;


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.insuranceType)
    TextView insuranceType;
    @BindView(R.id.invoicePath)
    ImageView invoicePath;
    @BindView(R.id.photoPath)
    ImageView photoPath;
    @BindView(R.id.productTimeFormatted)
    TextView productTimeFormatted;
    @BindView(R.id.cartNumberPath)
    ImageView cartNumberPath;
    @BindView(R.id.submit)
    QMUIRoundButton submit;
    @BindView(R.id.pingpai)
    TextView pingpai;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.insuranceCompany)
    TextView insuranceCompany;
    @BindView(R.id.hegezheng)
    RightDrawEditText hegezheng;
    @BindView(R.id.cartPath)
    ImageView cartPath;
    @BindView(R.id.img)
    PhotoView photoView;
    @BindView(R.id.certifiedPath)
    ImageView certifiedPath;
    @BindView(R.id.se1)
    TextView se1;
    @BindView(R.id.se2)
    TextView se2;
    @BindView(R.id.se3)
    TextView se3;
    @BindView(R.id.buyUsage)
    TextView buyUsage;
    @BindView(R.id.vehicleStatus)
    TextView vehicleStatus;


    /**
     * Request code that links the scanner started by the certificate field's right icon to
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 110;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, which reads the bound views (title, image ids)
        // and the data binding.
        initContentView(R.layout.activity_vehicle);
        PlateApplyDetail data = (PlateApplyDetail) getIntent().getSerializableExtra("data");
        initData(data);
        // The four upload views counted against photoPathMap on submit. The product photo is not
        // among them because it comes from the model lookup, not from an upload.
        photoviewList.add(invoicePath);
        photoviewList.add(cartPath);
        photoviewList.add(certifiedPath);
        photoviewList.add(cartNumberPath);
        Verification.setAllRed((ViewGroup) this.getWindow().getDecorView(), "*");

        photoView.enable();
        photoView.setAnimaDuring(1);
        // A tap on the full-screen viewer opened by the product photo thumbnail closes it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE) {
            if (null == data) {
                return;
            }
            try {
                // The scanner reports through extras: result_type 1 carries the decoded text in
                // result_string, and result_type 2 is reported as a failed scan.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The decoded QR text is used directly as the address to fetch. The returned
                    // page is then searched for the certificate number.
                    RequestBase.create(FileHttpService.class).get(result).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (response.body() == null) {
                                    Toast("解析二维码失败");
                                    return;
                                }
                                // HTML tags are stripped, then tabs, carriage returns and spaces
                                // are removed, and the text is split on newlines. For example,
                                // lines "产品合格证证书编号:", "" and "ABC123" make the label set the flag,
                                // the empty line get skipped, and "ABC123" become the certified
                                // number.
                                String[] arr = Tool.delHTMLTag(response.body().string()).replace("\t", "").replace("\r", "").replace(" ", "").split("\n");
                                // the certificate number is the first non-empty line after its label
                                boolean code = false;
                                for (String s : arr) {
                                    if (code && !TextUtils.isEmpty(s)) {
                                        // Writes into the screen's record, not the intent
                                        // argument, so the next submit sends the scanned number.
                                        // If the label is never found, nothing is set and no
                                        // message is shown.
                                        VehicleActivity.this.data.setCertifiedNumber(s);
                                        return;
                                    }
                                    if (s.contains("产品合格证证书编号:")) {
                                        code = true;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast("解析二维码失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast("解析二维码失败");
                        }
                    });
                } else if (bundle.getInt("result_type") == 2) {
                    Toast("解析二维码失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast("解析二维码失败");
            }
        }
    }


    /**
     * Sets the title for edit or add mode, and shows the delete action only when editing. It also
     * attaches the scanner launch to the certificate field's right drawable in both modes.
     */
    public void initTorBar(boolean operator) {
        if (operator) {
            title.setText("编辑车辆");
            right.setVisibility(View.VISIBLE);
        } else {
            title.setText("新增车辆");
        }
        hegezheng.setDrawableRightClick(() -> startActivityForResult(new Intent(VehicleActivity.this, CaptureActivity.class), REQUEST_CODE));
    }

    /**
     * Record being edited or created. Pickers, the scan result, the plate lookup and the model
     * lookup all write to it, and submit serialises it.
     */
    PlateApplyDetail data;

    public void initData(PlateApplyDetail bean) {
        // Lists are recreated here, so the asynchronous callbacks below append to the fresh lists.
        // leixings holds the two fixed application types for the leixing picker.
        leixings = new ArrayList<>();
        insuranceCompanys = new ArrayList<>();
        insuranceTypes = new ArrayList<>();
        origins = new ArrayList<>();
        vehicles = new ArrayList<>();
        usage = new ArrayList<>();
        leixings.add("新车申请");
        leixings.add("旧车申请");

        RequestBase.create(CarListHttpService.class).queryBandList().enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                bandList = response.body();
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
            }
        });

        if (bean != null) {
            data = bean;

            // In edit mode the model list for the stored brand is loaded up front, so the model
            // picker works without choosing the brand again.
            RequestBase.create(CarListHttpService.class).queryModelListByBrand(data.getBrand()).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    xinghaoList = response.body();
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                }
            });

            // Loads the companies offered for the stored insurance type, so the company picker is
            // ready in edit mode.
            RequestBase.create(PlateApplyDetailHttpService.class).queryInsuranceType(data.getInsuranceType()).enqueue(new Callback<List<Parameter>>() {
                @Override
                public void onResponse(Call<List<Parameter>> call, Response<List<Parameter>> response) {
                    for (Parameter parameter : response.body()) {
                        insuranceCompanys.add(parameter.getName());
                    }
                }

                @Override
                public void onFailure(Call<List<Parameter>> call, Throwable t) {

                }
            });

            // Images are served from the base URL plus "disk/" and the stored relative path. The
            // product photo has no error placeholder, while the four upload slots fall back to
            // ic_img_bg.
            Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getPhotoPath())
                    .into(photoPath);

            Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getInvoicePath())
                    .error(R.drawable.ic_img_bg)
                    .into(invoicePath);


            Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getCartPath())
                    .error(R.drawable.ic_img_bg)
                    .into(cartPath);

            Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getCertifiedPath())
                    .error(R.drawable.ic_img_bg)
                    .into(certifiedPath);

            Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getCartNumberPath())
                    .error(R.drawable.ic_img_bg)
                    .into(cartNumberPath);


            // Seeding the map with the stored paths lets submit's upload count pass when editing
            // without re-uploading any image.
            photoPathMap.put(invoicePath.getId(), data.getInvoicePath());
            photoPathMap.put(cartPath.getId(), data.getCartPath());
            photoPathMap.put(certifiedPath.getId(), data.getCertifiedPath());
            photoPathMap.put(cartNumberPath.getId(), data.getCartNumberPath());

            initTorBar(true);

        } else {

            data = new PlateApplyDetail();
            initTorBar(false);
        }


        RequestBase.create(PlateApplyDetailHttpService.class).queryParamList().enqueue(new Callback<DetailEditParamBo>() {
            @Override
            public void onResponse(Call<DetailEditParamBo> call, Response<DetailEditParamBo> response) {
                detailEditParamBo = response.body();
                if (detailEditParamBo == null) {
                    return;
                }
                // color is created only here, so the colour pickers receive null until this
                // response arrives. The other lists were created earlier and are only appended to.
                color = new ArrayList<>();
                for (Parameter parameter : detailEditParamBo.getColorParam()) {
                    color.add(parameter.getName());
                }
                for (Parameter parameter : detailEditParamBo.getInsuranceTypeParam()) {
                    insuranceTypes.add(parameter.getName());
                }
                for (Parameter parameter : detailEditParamBo.getOriginParam()) {
                    origins.add(parameter.getName());
                }
                for (Parameter parameter : detailEditParamBo.getVehicleStatusParam()) {
                    vehicles.add(parameter.getName());
                }
                for (Parameter parameter : detailEditParamBo.getUsageParam()) {
                    usage.add(parameter.getName());
                }
            }

            @Override
            public void onFailure(Call<DetailEditParamBo> call, Throwable t) {

            }
        });

        // Binds the record to the layout. The date field reaches data through this binding, as the
        // picker comment notes.
        dataBinding.setData(data);
    }


    @OnClick({R.id.buyUsage, R.id.right, R.id.leixing, R.id.obtain, R.id.insuranceType, R.id.photoPath, R.id.pingpai, R.id.xinghao, R.id.insuranceCompany, R.id.jiance, R.id.back, R.id.submit, R.id.invoicePath, R.id.cartNumberPath, R.id.cartPath, R.id.certifiedPath, R.id.se1, R.id.se2, R.id.se3, R.id.vehicleStatus, R.id.productTimeFormatted})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right:
                // Confirmation dialog for delete. Only the second, negative action sends the
                // remove request with the record's id.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("标题")
                        .setMessage("确定要删除吗？")
                        .setSkinManager(QMUISkinManager.defaultInstance(this))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                RequestBase.create(PlateApplyDetailHttpService.class).remove(data.getId()).enqueue(new Callback<Integer>() {
                                    @Override
                                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                                        // The service answers with a count: exactly 1 means the
                                        // record was removed, and the screen then closes. Anything
                                        // else, including an empty body, reports failure.
                                        if (response.body() != null && response.body() == 1) {
                                            Toast("删除成功");
                                            finish();
                                        } else {
                                            Toast("删除失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Integer> call, Throwable t) {
                                        Toast("删除失败");
                                    }
                                });
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();


                break;
            case R.id.submit:

                // The invoice image is optional. If it has a path, all four slots must be filled;
                // otherwise three are enough. With photoviewList at 4, a map of size 3 passes
                // without an invoice but is rejected with one.
                if (StringUtil.StringIsNotNull(photoPathMap.get(invoicePath.getId()))) {
                    if (photoPathMap.size() < photoviewList.size()) {
                        Toast("请等待图片上传完成。");
                        return;
                    }
                } else if (photoPathMap.size() < photoviewList.size() - 1) {
                    Toast("请等待图片上传完成。");
                    return;
                }
                if (detailEditParamBo != null) {
                    data.setArea(detailEditParamBo.getArea());
                }
                // Upload paths are copied into the record before the required-field check, so that
                // check sees the images as they are now. The invoice path is deliberately absent
                // from that check.
                data.setInvoicePath(photoPathMap.get(invoicePath.getId()));
                data.setCartPath(photoPathMap.get(cartPath.getId()));
                data.setCertifiedPath(photoPathMap.get(certifiedPath.getId()));
                data.setCartNumberPath(photoPathMap.get(cartNumberPath.getId()));

                if (TextUtils.isEmpty(data.getApplyTypeFormat())
                        || TextUtils.isEmpty(data.getApplyTypeFormat())
                        || TextUtils.isEmpty(data.getBrand())
                        || TextUtils.isEmpty(data.getModel())
                        || TextUtils.isEmpty(data.getMotorNumber())
                        || TextUtils.isEmpty(data.getFrameNumber())
                        || TextUtils.isEmpty(data.getCertifiedNumber())
                        || TextUtils.isEmpty(data.getVehicleStatus())
                        || TextUtils.isEmpty(data.getProductTimeFormatted())
                        || TextUtils.isEmpty(data.getBuyUsage())
                        || TextUtils.isEmpty(data.getInsuranceType())
                        || TextUtils.isEmpty(data.getCartPath())
                        || TextUtils.isEmpty(data.getCertifiedPath())
                        || TextUtils.isEmpty(data.getCartNumberPath())) {
                    Toast("请将数据填写完整");
                    return;
                }

                // The frame number must be exactly 15 digits: "123456789012345" passes, while 14
                // digits or any letter falls through to the message below.
                if (data.getFrameNumber() != null && data.getFrameNumber().length() == 15 && Pattern.matches("^\\d{15}$", data.getFrameNumber())) {
                    // A record without an id is sent to add, one with an id to update. Both expect
                    // data 1 for success and otherwise show the server's message, or a generic
                    // failure when the body is empty.
                    if (data.getId() == null) {
                        RequestBase.create(PlateApplyDetailHttpService.class).add(JSON.toJSONString(data)).enqueue(new Callback<RestResponse<Integer>>() {
                            @Override
                            public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                                if (response.body() != null && response.body().getData() == 1) {
                                    Toast("保存成功");
                                    finish();
                                } else {
                                    Toast(response.body() != null ? response.body().getMessage() : "保存失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                                Toast("保存失败");
                            }
                        });

                    } else {

                        RequestBase.create(PlateApplyDetailHttpService.class).update(JSON.toJSONString(data)).enqueue(new Callback<RestResponse<Integer>>() {
                            @Override
                            public void onResponse(Call<RestResponse<Integer>> call, Response<RestResponse<Integer>> response) {
                                if (response.body() != null && response.body().getData() == 1) {
                                    Toast("保存成功");
                                    finish();
                                } else {
                                    Toast(response.body() != null ? response.body().getMessage() : "保存失败");
                                }
                            }

                            @Override
                            public void onFailure(Call<RestResponse<Integer>> call, Throwable t) {
                                Toast("保存失败");
                            }
                        });

                    }
                } else {
                    Toast("车架号需为15位数字");
                    return;
                }


                break;
            case R.id.back:
                finish();
                break;
            case R.id.leixing:
                // Each selectItem handler stores the chosen text (tag) into the matching field of
                // data and closes the dialog.
                selectItem(leixings, (dialog, itemView, position, tag) -> {
                    data.setApplyTypeFormat(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.insuranceType:
                selectItem(insuranceTypes, (dialog, itemView, position, tag) -> {
                    // Changing the insurance type clears the chosen company and replaces the
                    // company list. The list is then refilled for the new type when the response
                    // arrives.
                    data.setInsuranceType(tag);
                    data.setInsuranceCompany("");
                    insuranceCompanys = new ArrayList<>();
                    RequestBase.create(PlateApplyDetailHttpService.class).queryInsuranceType(tag).enqueue(new Callback<List<Parameter>>() {
                        @Override
                        public void onResponse(Call<List<Parameter>> call, Response<List<Parameter>> response) {
                            for (Parameter parameter : response.body()) {
                                insuranceCompanys.add(parameter.getName());
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Parameter>> call, Throwable t) {

                        }
                    });

                    dialog.dismiss();
                });
                break;
            case R.id.pingpai:
                selectItem(bandList, (dialog, itemView, position, tag) -> {
                    data.setBrand(tag);
                    // A new brand clears the model and empties xinghaoList until the brand's
                    // models arrive. In between, the model picker refuses with the choose-brand
                    // message rather than offering the old brand's models.
                    data.setModel("");
                    xinghaoList = new ArrayList<>();
                    RequestBase.create(CarListHttpService.class).queryModelListByBrand(data.getBrand()).enqueue(new Callback<List<String>>() {
                        @Override
                        public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                            xinghaoList = response.body();

                        }

                        @Override
                        public void onFailure(Call<List<String>> call, Throwable t) {
                        }
                    });
                    dialog.dismiss();
                });
                break;
            case R.id.se1:
                selectItem(color, (dialog, itemView, position, tag) -> {
                    data.setColor1(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.buyUsage:
                selectItem(usage, (dialog, itemView, position, tag) -> {
                    data.setBuyUsage(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.vehicleStatus:
                selectItem(vehicles, (dialog, itemView, position, tag) -> {
                    data.setVehicleStatus(tag);
                    dialog.dismiss();
                });
                break;

            case R.id.se2:
                selectItem(color, (dialog, itemView, position, tag) -> {
                    data.setColor2(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.se3:
                selectItem(color, (dialog, itemView, position, tag) -> {
                    data.setColor3(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.xinghao:
                if (xinghaoList == null || xinghaoList.size() == 0) {
                    Toast("请先选择车辆品牌");
                    return;
                }
                // After a model is chosen, its specification is fetched by brand and model and
                // copied into the record. The side photo becomes the product photo and the
                // thumbnail is reloaded; an empty body leaves the record unchanged.
                selectItem(xinghaoList, (dialog, itemView, position, tag) -> {
                    data.setModel(tag);
                    RequestBase.create(CarListHttpService.class).queryByBrandModel(data.getBrand(), data.getModel()).enqueue(new Callback<BicycleInfo>() {
                        @Override
                        public void onResponse(Call<BicycleInfo> call, Response<BicycleInfo> response) {
                            if (response.body() == null) {
                                return;
                            }
                            data.setManufacturer(response.body().getManufacturer());
                            data.setCccCode(response.body().getCccCode());
                            data.setSpeed(response.body().getSpeed());
                            data.setWeight(response.body().getWeight());
                            data.setMotorPower(response.body().getMotorPower());
                            data.setPhotoPath(response.body().getPhotoSide());
                            data.setLength(response.body().getLength());
                            data.setWidth(response.body().getWidth());
                            data.setHeight(response.body().getHeight());
                            data.setEnduranceMileage(response.body().getEnduranceMileage());

                            Glide.with(VehicleActivity.this).load(RequestBase.baseUrl + "disk/" + data.getPhotoPath())
                                    .into(photoPath);
                        }

                        @Override
                        public void onFailure(Call<BicycleInfo> call, Throwable t) {

                        }
                    });
                    dialog.dismiss();
                });
                break;




            case R.id.invoicePath:
            case R.id.cartPath:
            case R.id.certifiedPath:
            case R.id.cartNumberPath:
                // The four upload slots share one handler keyed by the clicked view's id. That id
                // is also the key the paths are later read from in photoPathMap.
                choicePhotoWrapper(view.getId());
                break;
            case R.id.photoPath:

                // Shows the current product photo full screen in the zoomable viewer, which a tap
                // hides again.
                photoView.setVisibility(View.VISIBLE);
                Glide.with(this).load(RequestBase.baseUrl + "disk/" + data.getPhotoPath())
                        .into(photoView);
                break;
            case R.id.productTimeFormatted:
                onYearMonthDayPicker(productTimeFormatted);
                break;
            case R.id.insuranceCompany:
                selectItem(insuranceCompanys, (dialog, itemView, position, tag) -> {
                    data.setInsuranceCompany(tag);
                    dialog.dismiss();
                });
                break;
            case R.id.obtain:
                // Requests a plate number. A non-empty plateNumberId means one was assigned and
                // its plateNumber is stored; an empty or missing id reports that none is
                // available.
                RequestBase.create(PlateApplyDetailHttpService.class).queryNumber(1).enqueue(new Callback<HashMap<String, String>>() {
                    @Override
                    public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                        if (response.body() == null) {
                            Toast("获取牌照失败");
                            return;
                        }
                        String id = response.body().get("plateNumberId");
                        if (id != null && !id.equals("")) {
                            data.setPlateNumber(response.body().get("plateNumber"));
                        } else {
                            Toast("获取不到牌照");
                        }
                    }

                    @Override
                    public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                        Toast("获取牌照失败");
                    }
                });
                break;
            case R.id.jiance:
                chejiajiance();
                break;
        }
    }

    List<String> xinghaoList;

    /**
     * Checks the frame number locally, using the same 15-digit rule as submit. It then asks the
     * service how many records already use it: any count above 0 reports it as taken, and 0 as
     * available. An empty body or a failed request shows nothing.
     */
    public void chejiajiance() {
        String sr = data.getFrameNumber();
        if (sr == null || sr.length() != 15 || !Pattern.matches("^\\d{15}$", sr)) {
            Toast("车架号需为15位数字");
            return;
        }
        RequestBase.create(PlateApplyDetailHttpService.class).queryRepeatByMotorNumber(sr).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body() > 0) {
                    Toast("该车架号已被使用");
                } else {
                    Toast("该车架号可用");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
            }
        });
    }

    /**
     * Date picker limited to the range fixed in code, with today preselected. Month and day are
     * zero-padded, so month 3 and day 5 become "03" and "05".
     */
    public void onYearMonthDayPicker(TextView tv) {
        DatePicker picker = new DatePicker(this);
        picker.getWheelLayout().setRange(DateEntity.target(2000, 1, 1), DateEntity.target(2100, 12, 31), DateEntity.today());
        // shown as yyyy-MM-dd; the two-way binding hands the text to data.productTimeFormatted
        picker.setOnDatePickedListener((year, month, day) -> tv.setText(String.format("%d-%02d-%02d", year, month, day)));
        picker.show();
    }


}

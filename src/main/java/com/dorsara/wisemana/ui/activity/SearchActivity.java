/*
 * Runs the search screen: a history panel of past keywords and a results grid that PageInfo pages
 * through. Text searches go through nextPageListener, which reads the current dataType and the
 * search box at request time and reports to the shared callback. Picking the wenjian or dangan
 * tab, tapping a history keyword or pressing sousuo calls pageinfo.flushPage. Audio and photo
 * searches upload a picked file and hand the reply to pageinfo as one batch. The star on each
 * result stores or unstores that item. Every click handler uses pageinfo or the adapters, so
 * initDate must have created them first.
 */
package com.dorsara.wisemana.ui.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.HistoryListAdapter;
import com.dorsara.wisemana.adapter.RecommendListAdapter;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.FileStructure;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.HomeHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.FileUtils;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.UploadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends MyActivity {
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW=2;
    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.history)
    LinearLayout history;
    @BindView(R.id.wenjian)
    QMUILinearLayout wenjian;
    @BindView(R.id.wenjian_icon)
    ImageView wenjianIcon;
    @BindView(R.id.wenjian_text)
    TextView wenjianText;
    @BindView(R.id.dangan)
    QMUILinearLayout dangan;
    @BindView(R.id.dangan_icon)
    ImageView danganIcon;
    @BindView(R.id.dangan_text)
    TextView danganText;
    @BindView(R.id.searchContent)
    EditText searchContent;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    HistoryListAdapter historyListAdapter;
    RecommendListAdapter adapter;
    /**
     * The category is sent as the first search argument. It starts on the value the wenjian tab
     * sets, and OnClick rewrites it whenever either tab is picked.
     */
    String dataType="文件";
    /**
     * Created in initDate. Text, audio and photo results all reach the list through it.
     */
    PageInfo<FileStructure> pageinfo;
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer refresh, Integer page_size) {
            // refresh and page_size come from PageInfo and become the last two arguments. The
            // keyword is read from searchContent when the page is requested, so whatever the box
            // holds at that moment is searched.
            RequestBase.create(HomeHttpService.class).search(dataType,null,null,searchContent.getText().toString(),null,null,null,null,null,null,null,null,refresh,page_size).enqueue(call);
        }
    };
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One callback object is shared by every text-search page request. It only passes the returned
     * list, or a failure, on to pageinfo.
     */
    Callback call=new Callback<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>>() {
        @Override
        public void onResponse(@NonNull Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> call, @NonNull Response<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> response) {

            // An empty or error response body is reported as a load failure.
            if (response.body() == null || response.body().getData() == null) {
                pageinfo.loadFail();
                return;
            }
            pageinfo.loadSuccess(response.body().getData().getList());
        }

        @Override
        public void onFailure(@NonNull Call<RestResponse<com.dorsara.wisemana.bean.PageInfo<FileStructure>>> call, @NonNull Throwable t) {
            pageinfo.loadFail();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.activity_search);
        // initDate uses the bound views, so it runs only after the layout is set.
        initDate();
    }
    private void initDate(){
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);                //自动换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//左对齐
        historyList.setLayoutManager(flexboxLayoutManager);              //设置给RecyclerView
        historyListAdapter=new HistoryListAdapter(R.layout.item_search_history);
        historyList.setAdapter(historyListAdapter);
        historyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {

                    // The box is filled first because NextPage reads searchContent. An empty
                    // keyword leaves the history panel showing and sends no request.
                    String key= adapter.getItem(i).toString();
                    searchContent.setText(key);
                    if(!searchContent.getText().toString().equals("")){
                        history.setVisibility(View.GONE);
                        detail.setVisibility(View.VISIBLE);
                        pageinfo.flushPage();
                    }
            }

        });
        // Results are laid out in two columns.
        detailList.setLayoutManager(new GridLayoutManager(this,2));

        adapter=new RecommendListAdapter(R.layout.item_home_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<FileStructure> data = (List<FileStructure>) adapter.getData();

                FileStructure fs = (FileStructure)adapter.getItem(position);
                Intent i1=new Intent(SearchActivity.this,FileDetailActivity.class);
                // The detail screen gets the whole loaded list as JSON plus the tapped index, not
                // just the tapped item. For example, with 30 items loaded and the third one
                // tapped, it receives all 30 and position 2.
                i1.putExtra("data", JSONObject.toJSONString(data));
                i1.putExtra("position",position);
                startActivity(i1);
            }
        });
        // Only taps on the star view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.star);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View View, int position) {
                FileStructure item= (FileStructure)adapter.getItem(position);
                // An isStore of 0 sends collect, and any other value sends uncollect. The flag
                // flips locally only when the server answers with code 200, so a refused request
                // leaves the star as it was.
                if(item.getIsStore()==0) {
                    RequestBase.create(HomeHttpService.class).collect(item.getId(), null).enqueue(new Callback<RestResponse<Integer>>() {
                        @Override
                        public void onResponse(@NonNull Call<RestResponse<Integer>> call, @NonNull Response<RestResponse<Integer>> response) {
                            if (response.body() != null && response.body().getCode() == 200) {
                                item.setIsStore(1);
                                // The same updated item is put back at its position, and the full
                                // notify redraws the star.
                                adapter.setData(position, item);
                                adapter.notifyDataSetChanged();
                                Toast("收藏成功");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<RestResponse<Integer>> call, @NonNull Throwable t) {
                            Toast("收藏失败");
                        }
                    });
                }else {
                    RequestBase.create(HomeHttpService.class).uncollect(item.getId()).enqueue(new Callback<RestResponse<Integer>>() {
                        @Override
                        public void onResponse(@NonNull Call<RestResponse<Integer>> call, @NonNull Response<RestResponse<Integer>> response) {
                            if (response.body().getCode() == 200) {
                                item.setIsStore(0);
                                adapter.setData(position, item);
                                adapter.notifyDataSetChanged();
                                Toast("取消收藏成功");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<RestResponse<Integer>> call, @NonNull Throwable t) {
                            Toast("取消收藏失败");
                        }
                    });

                }

            }
        });
        detailList.setAdapter(adapter);
        // pageinfo is built after the adapter is attached, and it is given both swipeLayout and
        // that adapter.
        pageinfo=new PageInfo<>(nextPageListener,swipeLayout,adapter);
        // The saved keywords are loaded once, when the screen opens. A null body or a failed call
        // leaves the history list empty.
        RequestBase.create(HomeHttpService.class).searchHistory(1,50).enqueue(new Callback<RestResponse<List<String>>>() {
            @Override
            public void onResponse(@NonNull Call<RestResponse<List<String>>> call, @NonNull Response<RestResponse<List<String>>> response) {
                if (response.body() != null) {
                    historyListAdapter.setList(response.body().getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RestResponse<List<String>>> call, @NonNull Throwable t) {

            }
        });
    }
    @OnClick({R.id.back,R.id.wenjian,R.id.dangan,R.id.search,R.id.sousuo,R.id.yp,R.id.zp})
    public void OnClick(View v){
        // Both tab cases restyle the two buttons as a pair and then restart paging, so the results
        // match the new dataType. sousuo hides the history panel and restarts paging with the
        // typed keyword.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.wenjian:
                wenjian.setBackgroundColor(getResources().getColor(R.color.buttonselect));
                dangan.setBackgroundColor(getResources().getColor(R.color.buttonnoselect));
                wenjianIcon.setImageResource(R.drawable.ic_search_wenjian_select);
                danganIcon.setImageResource(R.drawable.ic_search_dangan);
                wenjianText.setTextColor(getResources().getColor(R.color.white));
                danganText.setTextColor(getResources().getColor(R.color.text));
                dataType="文件";
                pageinfo.flushPage();
                break;
            case R.id.dangan:
                wenjian.setBackgroundColor(getResources().getColor(R.color.buttonnoselect));
                dangan.setBackgroundColor(getResources().getColor(R.color.buttonselect));
                wenjianIcon.setImageResource(R.drawable.ic_search_wenjian);
                danganIcon.setImageResource(R.drawable.ic_search_dangan_select);
                wenjianText.setTextColor(getResources().getColor(R.color.text));
                danganText.setTextColor(getResources().getColor(R.color.white));
                dataType="档案";
                pageinfo.flushPage();
                break;
           case R.id.sousuo:
               history.setVisibility(View.GONE);
               detail.setVisibility(View.VISIBLE);
               pageinfo.flushPage();
               break;
            case R.id.yp:

                openAssignFolder();

                break;
            case R.id.zp:
                choicePhotoWrapper();
                break;
            default:
                break;
        }
    }
    /**
     * Opens a picker for any audio file. Its result comes back to onActivityResult under request
     * code 23.
     */
    private void openAssignFolder() {
        Intent intent = new Intent();

        intent.setType("audio/*"); //选择音频

        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, 23);
    }
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {

        // Both permissions are required. If either is missing, a request is made, and once it is
        // granted EasyPermissions calls this method again because the codes match.
        String[] perms = { WRITE_EXTERNAL_STORAGE,CAMERA  };

        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(getCacheDir(), "BGAPhotoPickerTakePhoto");

            // The picker allows only one photo, which is why onActivityResult uploads just the
            // first path.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(MyApplication.getInstance())
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            ProjectUtil.requestPermissions(SearchActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.摄像头", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. Cancelled picks and other request codes skip this branch.
        if(resultCode == -1 && requestCode == 23 ){
            Uri uri = intent.getData();
            // This returns null for a null uri, an unknown scheme or a copy failure, and the search
            // is then reported as failed.
            File file=uriToFileApiQ(uri, this);
            if (file == null) {
                Toast("声音搜索失败");
                return;
            }
            // The copied file is uploaded by its path to the audio search endpoint. The reply's
            // data is typed as Object, so it is turned back into JSON text and parsed as a list of
            // FileStructure.
            UploadFile.uploadFile("homePage/audioSearch",file.getAbsolutePath(), "", new Callback<RestResponse<Object>>() {
                @Override
                public void onResponse(@NonNull Call<RestResponse<Object>> call, @NonNull Response<RestResponse<Object>> response) {
                    // The reply replaces the results, as the photo search's does.
                    adapter.getData().clear();
                    pageinfo.loadSuccess(JSON.parseArray(JSONObject.toJSONString(response.body().getData()), FileStructure.class));
                    Toast("声音搜索完成");
                    history.setVisibility(View.GONE);
                    detail.setVisibility(View.VISIBLE);
                    // The upload reply is a single batch, so load-more is marked finished and the
                    // list stops asking for further pages.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

                @Override
                public void onFailure(@NonNull Call<RestResponse<Object>> call, @NonNull Throwable t) {
                    Toast("声音搜索失败");
                }
            }, null);
        }
        if (resultCode == -1 && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(intent);
            // An empty selection sends nothing.
            if(selectedPhotos.size()>0) {
                Toast("图片搜索中");
                UploadFile.uploadFile("search/searchImg",selectedPhotos.get(0), "", new Callback<RestResponse<Object>>() {
                    @Override
                    public void onResponse(@NonNull Call<RestResponse<Object>> call, @NonNull Response<RestResponse<Object>> response) {
                        adapter.getData().clear();
                        // This is the same JSON round trip the audio reply uses.
                        List<FileStructure> arr = JSON.parseArray(JSONObject.toJSONString(response.body().getData()),FileStructure.class);
                        pageinfo.loadSuccess(arr);
                        Toast("图片搜索完成");
                        history.setVisibility(View.GONE);
                        detail.setVisibility(View.VISIBLE);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    @Override
                    public void onFailure(@NonNull Call<RestResponse<Object>> call, @NonNull Throwable t) {
                        Toast("图片搜索失败");
                    }
                }, null);
            }
        }
    }
    /**
     * Returns a File that can be read by path. A file URI maps straight to its path, and a content
     * URI is copied into cacheDir/temp. A null uri or any other scheme gives null.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            // The first + is a numeric sum, not string joining. round((random+1)*1000) lies
            // between 1000 and 2000, so with currentTimeMillis 5000 and random 0.25 the base is
            // 5000+1250 = 6250. That gives 6250.mp3 for an audio/mpeg content type.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            InputStream is = null;
            try {
                is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir(),"temp");
                // The result of mkdirs is not checked. If the folder is missing, the
                // FileOutputStream below throws an IOException instead.
                cache.mkdirs();
                File target = new File(cache, displayName);
                FileOutputStream fos = new FileOutputStream(target);
                FileUtils.copy(is, fos);
                // file is set only after the copy. An IOException thrown before this line leaves
                // the method returning null.
                file = target;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}

/*
 * Binds the upload screen's layout views into FileUploadActivity fields, wires click handling, and
 * later undoes both. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. Each lookup throws an exception if the id is absent or
 * the view has the wrong type. Eight clickable views all go to the activity's single
 * onViewClicked, which must tell them apart by view id. Each clickable view is also kept here so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.dorsara.wisemana.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dorsara.wisemana.R;

public class FileUploadActivity_ViewBinding implements Unbinder {
  private FileUploadActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners. Back and add have no
   * activity field and are reachable only through these references.
   */
  private View classifyClick;

  private View unitClick;

  private View securityClassificationClick;

  private View publishingRangeClick;

  private View sensitiveIdClick;

  private View retentionPeriodClick;

  private View backClick;

  private View addClick;

  public FileUploadActivity_ViewBinding(final FileUploadActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FileUploadActivity_ViewBinding(final FileUploadActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recordtitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'recordtitle'", EditText.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast, so the same
    // View object gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onViewClicked'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyClick = view;
    // ButterKnife's debouncing flag is shared by all these listeners, so a second tap on any bound
    // view before the main thread's next turn is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit, "field 'unit' and method 'onViewClicked'");
    target.unit = Utils.castView(view, R.id.unit, "field 'unit'", TextView.class);
    unitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.securityClassification, "field 'securityClassification' and method 'onViewClicked'");
    target.securityClassification = Utils.castView(view, R.id.securityClassification, "field 'securityClassification'", TextView.class);
    securityClassificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.referencePaperNum = Utils.findRequiredViewAsType(source, R.id.referencePaperNum, "field 'referencePaperNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publishingRange, "field 'publishingRange' and method 'onViewClicked'");
    target.publishingRange = Utils.castView(view, R.id.publishingRange, "field 'publishingRange'", TextView.class);
    publishingRangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensitiveId, "field 'sensitiveId' and method 'onViewClicked'");
    target.sensitiveId = Utils.castView(view, R.id.sensitiveId, "field 'sensitiveId'", TextView.class);
    sensitiveIdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retentionPeriod, "field 'retentionPeriod' and method 'onViewClicked'");
    target.retentionPeriod = Utils.castView(view, R.id.retentionPeriod, "field 'retentionPeriod'", TextView.class);
    retentionPeriodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // Back and add are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileUploadActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled, so a later call always hits the
    // check above.
    this.target = null;

    target.title = null;
    target.recordtitle = null;
    target.classify = null;
    target.unit = null;
    target.address = null;
    target.description = null;
    target.securityClassification = null;
    target.referencePaperNum = null;
    target.publishingRange = null;
    target.sensitiveId = null;
    target.retentionPeriod = null;
    target.mPhotosSnpl = null;

    // Each anonymous listener holds the activity, so it is removed to stop the views from keeping
    // the activity reachable.
    classifyClick.setOnClickListener(null);
    classifyClick = null;
    unitClick.setOnClickListener(null);
    unitClick = null;
    securityClassificationClick.setOnClickListener(null);
    securityClassificationClick = null;
    publishingRangeClick.setOnClickListener(null);
    publishingRangeClick = null;
    sensitiveIdClick.setOnClickListener(null);
    sensitiveIdClick = null;
    retentionPeriodClick.setOnClickListener(null);
    retentionPeriodClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
  }
}

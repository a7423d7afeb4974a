/*
 * Ties the complaint submission layout to typed fields: a LinearLayout root, three text inputs, a
 * counter text, a RecyclerView, a radio group and a submit text. inflate builds the tree without
 * attaching it and checks each of the seven children for null in turn. It throws, naming the first
 * missing id, before any binding object is created.
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for the complaint form.
 */
public final class ActivityComplaintSubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Stores the eight views unchanged. The null checks live in inflate, not here, so a direct call
   * to this constructor gets no checking.
   */
  public ActivityComplaintSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull EditText etContent, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull RecyclerView recyclerView, @NonNull TextView txtSubmit, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.countText = countText;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.recyclerView = recyclerView;
    this.txtSubmit = txtSubmit;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_complaint_submit; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's own layout attributes are dropped and the caller must
    // attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_complaint_submit, null, false);
    // Checks run in the order of the fields, so if both count_text and et_name are absent, the
    // message names count_text.
    TextView countText = ViewBindings.findChildViewById(root, R.id.count_text);
    if (countText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.count_text)));
    }
    // The EditText and RadioGroup children are cast by their typed assignments. A view of another
    // class under one of these ids fails with ClassCastException instead of the missing-view
    // message.
    EditText etContent = ViewBindings.findChildViewById(root, R.id.et_content);
    if (etContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_content)));
    }
    EditText etName = ViewBindings.findChildViewById(root, R.id.et_name);
    if (etName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_name)));
    }
    EditText etPhone = ViewBindings.findChildViewById(root, R.id.et_phone);
    if (etPhone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.et_phone)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
    }
    TextView txtSubmit = ViewBindings.findChildViewById(root, R.id.txt_submit);
    if (txtSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_submit)));
    }
    RadioGroup typeGroup = ViewBindings.findChildViewById(root, R.id.type_group);
    if (typeGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.type_group)));
    }
    // The top element must be a LinearLayout, or this cast throws ClassCastException even after
    // all seven lookups have passed.
    return new ActivityComplaintSubmitBinding((LinearLayout) root, countText, etContent, etName, etPhone, recyclerView, txtSubmit, typeGroup);
  }
}

/*
 * Gives the complaint detail screen typed, non-null handles on fifteen views: a ScrollView root
 * plus fourteen children. inflate creates the layout with no parent, fetches each child by id in a
 * fixed order, and throws a NullPointerException naming the first id that is not found. Only when
 * all fourteen children are present does it call the constructor. The fields are final and set
 * once, so after inflate a caller reads them directly and shows getRoot().
 */
package com.lorvovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvovex.app.R;

/**
 * Binding for one complaint's detail.
 */
public final class ActivityComplaintDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView handleTimeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as a plain View, so only View members such as visibility or background can be used on
   * it without a cast.
   */
  @NonNull
  public final View progressLine;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  /**
   * Also a plain View; a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submitTimeText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView typeText;

  /**
   * Assigns each argument to its field and does nothing else. The parameter order must match the
   * argument order in inflate: many neighbouring parameters share the type TextView, so a swap
   * would still compile and put views in the wrong fields.
   */
  public ActivityComplaintDetailBinding(@NonNull ScrollView rootView, @NonNull TextView contentText, @NonNull TextView handleTimeText, @NonNull RecyclerView recyclerView, @NonNull TextView imageTitle, @NonNull TextView nameText, @NonNull View progressLine, @NonNull TextView resultLabel, @NonNull LinearLayout resultLayout, @NonNull TextView resultText, @NonNull View statusIcon, @NonNull TextView statusText, @NonNull TextView submitTimeText, @NonNull TextView telText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.handleTimeText = handleTimeText;
    this.recyclerView = recyclerView;
    this.imageTitle = imageTitle;
    this.nameText = nameText;
    this.progressLine = progressLine;
    this.resultLabel = resultLabel;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.submitTimeText = submitTimeText;
    this.telText = telText;
    this.typeText = typeText;
  }

  /**
   * The declared return type is View, so a caller that wants ScrollView methods must cast the
   * result or read rootView directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_complaint_detail; a missing view fails at once, naming its id.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root element's own layout attributes are not applied against a
    // parent and the tree is not attached. The caller adds it, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_complaint_detail, null, false);
    // Each lookup has its own null check, so a missing view stops the method before any later id
    // is searched. For example, if content_text is absent, the message names content_text even
    // when other ids are missing too.
    TextView contentText = ViewBindings.findChildViewById(root, R.id.content_text);
    if (contentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content_text)));
    }
    TextView handleTimeText = ViewBindings.findChildViewById(root, R.id.handle_time_text);
    if (handleTimeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.handle_time_text)));
    }
    // findChildViewById searches only inside this inflated root, so the same recycler_view id used
    // in the other complaint layouts does not clash with this one.
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
    }
    TextView imageTitle = ViewBindings.findChildViewById(root, R.id.image_title);
    if (imageTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.image_title)));
    }
    TextView nameText = ViewBindings.findChildViewById(root, R.id.name_text);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.name_text)));
    }
    View progressLine = ViewBindings.findChildViewById(root, R.id.progress_line);
    if (progressLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progress_line)));
    }
    TextView resultLabel = ViewBindings.findChildViewById(root, R.id.result_label);
    if (resultLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.result_label)));
    }
    // The typed assignment casts the generic lookup result. If a view of another class carries
    // this id, a ClassCastException is thrown instead of the null-check message.
    LinearLayout resultLayout = ViewBindings.findChildViewById(root, R.id.result_layout);
    if (resultLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.result_layout)));
    }
    TextView resultText = ViewBindings.findChildViewById(root, R.id.result_text);
    if (resultText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.result_text)));
    }
    View statusIcon = ViewBindings.findChildViewById(root, R.id.status_icon);
    if (statusIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.status_icon)));
    }
    TextView statusText = ViewBindings.findChildViewById(root, R.id.status_text);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.status_text)));
    }
    TextView submitTimeText = ViewBindings.findChildViewById(root, R.id.submit_time_text);
    if (submitTimeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.submit_time_text)));
    }
    TextView telText = ViewBindings.findChildViewById(root, R.id.tel_text);
    if (telText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tel_text)));
    }
    TextView typeText = ViewBindings.findChildViewById(root, R.id.type_text);
    if (typeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.type_text)));
    }
    // Only the root is cast here, because each child was already cast at its typed assignment
    // above. The arguments follow the constructor's parameter order exactly.
    return new ActivityComplaintDetailBinding((ScrollView) root, contentText, handleTimeText, recyclerView, imageTitle, nameText, progressLine, resultLabel, resultLayout, resultText, statusIcon, statusText, submitTimeText, telText, typeText);
  }
}

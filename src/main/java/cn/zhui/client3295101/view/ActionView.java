/*
 * Builds a form or action list from a server-defined ActionGroup inside a scrolling container.
 * init wires activity callbacks and posts a layout runnable; addFieldView creates each field's
 * label and control and records them in formFields; addFieldControls then fills drop-downs, links
 * dependent ones and restores saved values. submitAction URL-encodes every recorded field, sends
 * the query on a background thread and, back on the main-thread handler, shows the answer's
 * actions in a list dialog. getLoadMoreTask fetches further pages of that answer with the stored
 * command and values, and camera or picked-image results come back through handleActivityResult.
 */
package cn.zhui.client3295101.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemLayout;
import unnamed.ActionResultCallback;
import unnamed.ActionSubmitClickListener;
import unnamed.ActionViewLayoutRunnable;
import unnamed.ActionViewResultListener;
import unnamed.CameraCaptureClickListener;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CommentInputLayout;
import unnamed.EditorActionIgnoreListener;
import unnamed.EditorActionIgnoreListener2;
import unnamed.EditorActionIgnoreListener3;
import unnamed.FileChooserClickListener;
import unnamed.FormBundleSaver;
import unnamed.FormField;
import unnamed.ImageViewClickListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.OptionCheckedListener;
import unnamed.OptionItem;
import unnamed.FieldItem;
import unnamed.SpinnerItemSelectedListener;
import unnamed.StringPair;
import unnamed.WeShopApi;

/**
 * A server-defined form (an action group): mode 0 shows its fields (text, drop-downs refilled from
 * a catalog, check boxes, photo, picked image, 140-character comment) and command buttons that
 * submit the whole form; the answer's actions are offered in a dialog (with load more and close).
 * Other modes list the group's actions. Field values survive a state save.
 */
public class ActionView extends LinearLayout
{
  /** The paging of the actions a submit answer offers. */
  public static final class PageInfo
  {
    /**
     * Reset to 1 by each submit; the load-more task asks for page + 1 and advances this only when
     * that page arrives successfully.
     */
    public int page = 1;
    /** Extra parameters of the group's first action. */
    public String param = "";
  }

  /** The photo field's preview and its clear button. */
  public static final class PhotoHolder
  {
    /**
     * Filled by addFieldView for a PHOTO field and read by handleActivityResult, which shows the
     * taken photo and reveals the clear button.
     */
    public ImageView photoView;
    public View clearButton;
  }

  /** Handler of the UI thread, for results of background requests. */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Set from the constructor's context when it is a BaseActivity, and replaced by init.
   */
  private BaseActivity activity;
  private ActionItem actionItem;
  private ActionGroup group;
  private LinearLayout container;
  /**
   * Set and read only through setLoaded and isLoaded; nothing else in this class touches it.
   */
  private boolean loaded;
  /**
   * One stored activity result (flag, request code, result code, data), written and read only
   * through the static accessors further down.
   */
  private boolean pendingResult;
  private int pendingRequestCode;
  private int pendingResultCode;
  private Intent pendingData;
  private final PageInfo pageInfo = new PageInfo();
  private Dialog loadingDialog;
  /**
   * One (field name, ticked values) pair per check-box field, seeded with the field's initial
   * value; fieldValue returns the pair whose name matches.
   */
  private final ArrayList<StringPair> checkedValues = new ArrayList<StringPair>();
  /**
   * Every registered control paired with its item, in build order, which is also the order of
   * parameters in a submitted query.
   */
  private final ArrayList<FormField> formFields = new ArrayList<FormField>();
  /**
   * Set by handleActivityResult: a picked file is sent as its full URI string, the camera photo
   * only as its last path segment.
   */
  private Uri imageUri;
  private Uri photoUri;
  private View imagePickerView;
  private ImageView imagePreviewView;
  private final PhotoHolder photoHolder = new PhotoHolder();
  /** The last submit: its command, field values and answer (for load more). */
  private ActionItem command;
  private String values = "";
  private LoadResult answer;

  /**
   * Without a BaseActivity context the activity stays null until init supplies one.
   */
  public ActionView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    if (context instanceof BaseActivity)
      this.activity = (BaseActivity)context;
  }

  /** Shows group, loaded for item, in activity. */
  public void init(BaseActivity activity, ActionItem item, ActionGroup group, int shareType)
  {
    this.activity = activity;
    this.actionItem = item;
    this.group = group;
    // The loading dialog is created here, so init must run before submitAction, which shows it.
    this.loadingDialog = LoadingDialog.create(activity);
    ScrollView scroll = new ScrollView(activity);
    this.container = new LinearLayout(activity);
    this.container.setOrientation(VERTICAL);
    // setPadding takes pixels, so this padding does not scale with screen density.
    this.container.setPadding(16, 16, 16, 16);
    scroll.addView(this.container);
    addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Routes the activity's results, state saves and resumes to helpers bound to this view and
    // group.
    activity.setActivityResultListener(new ActionViewResultListener(this));
    activity.setSaveCallback(new FormBundleSaver(this));
    activity.addResumeCallback(new ActionResultCallback(this, group));
    // Posting defers the layout runnable to a later turn of the main looper, after init and its
    // caller's current work finish.
    this.handler.post(new ActionViewLayoutRunnable(this));
  }

  /** Adds field item's label and control to container. */
  public static void addFieldView(ActionView view, LinearLayout container, FieldItem item, int index)
  {
    // Controls are built on the stored activity, so init must have run or the constructor must
    // have received a BaseActivity.
    Context context = view.activity;
    TextView label = new TextView(context);
    // A LABEL shows title and value in one text, e.g. title Size and value XL give "Size: XL";
    // other types show only the title above their control.
    label.setText(item.type == FieldItem.LABEL ? item.title + ": " + item.value : item.title);
    container.addView(label);
    View control = null;
    switch (item.type)
    {
    case FieldItem.LABEL:
      // Only a label with a non-empty sourceId becomes clickable; LABEL fields register no
      // control, so they are never submitted.
      if (item.sourceId.length() > 0)
        label.setOnClickListener(new ImageViewClickListener(view, item));
      break;
    case FieldItem.TEXT:
    case FieldItem.MULTILINE:
      EditText text = new EditText(context);
      text.setText(item.value);
      // TEXT is single-line while MULTILINE wraps, and the two get different editor-action
      // listeners.
      text.setSingleLine(item.type == FieldItem.TEXT);
      text.setOnEditorActionListener(item.type == FieldItem.TEXT ? new EditorActionIgnoreListener(view) : new EditorActionIgnoreListener2(view));
      control = text;
      break;
    case FieldItem.SELECT:
      // Left empty here; addFieldControls fills it from the field's options once all fields exist.
      Spinner spinner = new Spinner(context);
      control = spinner;
      break;
    case FieldItem.CHECKBOXES:
      // The pair starts with the field's stored value, the same string the boxes below are ticked
      // from.
      view.checkedValues.add(new StringPair(view, item.name, item.value));
      LinearLayout boxes = new LinearLayout(context);
      boxes.setOrientation(VERTICAL);
      for (OptionItem option : item.options)
      {
        CheckBoxLayout box = new CheckBoxLayout(view, context);
        box.checkBox.setText(optionLabel(option));
        box.checkBox.setTag(option);
        // Wrapping both sides in commas matches whole values: for value "a,b," the string ",a,b,"
        // contains ",b," but not ",ab,".
        box.checkBox.setChecked(("," + item.value).contains("," + optionValue(option) + ","));
        box.checkBox.setOnCheckedChangeListener(new OptionCheckedListener(view, item));
        boxes.addView(box);
      }
      control = boxes;
      break;
    case FieldItem.PHOTO:
      Button camera = new Button(context);
      camera.setText(R.string.take_photo);
      camera.setOnClickListener(new CameraCaptureClickListener(view));
      // The camera button and preview go straight into the container; only the clear button,
      // hidden until a photo arrives, is registered as the field's control.
      container.addView(camera);
      view.photoHolder.photoView = new ImageView(context);
      container.addView(view.photoHolder.photoView, new LayoutParams(200, 200));
      Button clearPhoto = new Button(context);
      clearPhoto.setText(R.string.remove_image);
      clearPhoto.setVisibility(GONE);
      clearPhoto.setOnClickListener(new ClearPhotoClickListener(view));
      view.photoHolder.clearButton = clearPhoto;
      control = clearPhoto;
      break;
    case FieldItem.IMAGE:
      Button pick = new Button(context);
      pick.setText(R.string.pick_image);
      pick.setOnClickListener(new FileChooserClickListener(view));
      // Kept so handleActivityResult can hide the pick button once an image is chosen.
      view.imagePickerView = pick;
      container.addView(pick);
      LinearLayout preview = new LinearLayout(context);
      // The preview row (image plus clear button) stays hidden until a picked file is shown.
      preview.setVisibility(GONE);
      ImageView image = new ImageView(context);
      preview.addView(image, new LayoutParams(200, 200));
      Button clearImage = new Button(context);
      clearImage.setText(R.string.remove_image);
      clearImage.setOnClickListener(new ClearImageClickListener(view));
      preview.addView(clearImage);
      view.imagePreviewView = image;
      control = preview;
      break;
    case FieldItem.COMMENT:
      CommentInputLayout comment = new CommentInputLayout(view, context);
      comment.avatar.setVisibility(GONE);
      comment.editText.setText(item.value);
      comment.editText.setOnEditorActionListener(new EditorActionIgnoreListener3(view));
      comment.editText.addTextChangedListener(new CharLimitTextWatcher(view, comment));
      // The counter starts at the initial text's length, e.g. 12 for a 12-character value,
      // followed by the suffix string.
      comment.counterText.setText(item.value.length() + context.getString(R.string.comment_counter_suffix));
      comment.sendButton.setOnClickListener(new OnClickListener()
      {
        public void onClick(View v)
        {
          // Sends the whole form with the group's first action; with no actions the button does
          // nothing.
          if (!view.group.actions.isEmpty())
            submitAction(view, v.getContext(), view.group.actions.get(0), view.group.fields);
        }
      });
      container.addView(comment);
      // The comment's EditText, not the whole layout, is registered, so fieldValue's default
      // branch reads its typed text.
      view.formFields.add(new FormField(comment.editText, item));
      // Returns early since the layout and its field are already added and registered above.
      return;
    }
    // A null control means nothing to register, as with LABEL or a type no case handles.
    if (control != null)
    {
      container.addView(control);
      view.formFields.add(new FormField(control, item));
    }
  }

  /** Fills the drop-downs, links dependent ones to their parent and restores saved values. */
  public static void addFieldControls(ActionView view)
  {
    // Spinners are filled first so the saved positions restored below have items to select.
    for (FormField field : view.formFields)
      if (field.view instanceof Spinner)
        fillSpinner(view, (Spinner)field.view, field);
    // A field naming a parent is linked to the spinner field with that name; a parent that is
    // missing or not a spinner gets no link.
    for (FormField field : view.formFields)
      if (field.item.parent.length() > 0)
        for (FormField parent : view.formFields)
          if (parent.item.name.equals(field.item.parent) && parent.view instanceof Spinner)
            ((Spinner)parent.view).setOnItemSelectedListener(new SpinnerItemSelectedListener(view, field, parent));
    // Restoring needs the bundle the activity kept; without one the values just built stand.
    android.os.Bundle saved = view.activity.savedState;
    if (saved == null)
      return;
    // Text fields restore their string and spinners their position, keyed by field name; a
    // spinner's item.value is refreshed so it matches the restored choice.
    for (FormField field : view.formFields)
      if (field.view instanceof EditText && saved.containsKey(field.item.name))
        ((EditText)field.view).setText(saved.getString(field.item.name));
      else if (field.view instanceof Spinner && saved.containsKey(field.item.name))
      {
        ((Spinner)field.view).setSelection(saved.getInt(field.item.name));
        field.item.value = fieldValue(view, field);
      }
  }

  private static void fillSpinner(ActionView view, Spinner spinner, FormField field)
  {
    ArrayList<String> labels = new ArrayList<String>();
    // Defaults to the first option, and when several options share the value the last one wins:
    // option values 1, 2, 3 with stored value 2 select position 1.
    int selected = 0;
    for (int i = 0; i < field.options.size(); i++)
    {
      labels.add(optionLabel(field.options.get(i)));
      if (optionValue(field.options.get(i)).equals(field.item.value))
        selected = i;
    }
    // The same layout serves both the closed spinner and its drop-down rows.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(view.activity, R.layout.weshop_layout_baseline_item, labels);
    adapter.setDropDownViewResource(R.layout.weshop_layout_baseline_item);
    spinner.setAdapter(adapter);
    spinner.setSelection(selected);
  }

  /** Mode other than 0: one row per action of group; the first runs with the page's parameters. */
  public static void applyGroup(ActionView view, LinearLayout container, ActionGroup group)
  {
    // Every action gets one row; only the first submits through ActionSubmitClickListener, the
    // rest dispatch their own item directly.
    for (int i = 0; i < group.actions.size(); i++)
    {
      // Declared per iteration and final, so the anonymous handler below captures this row's
      // action.
      final ActionItem item = group.actions.get(i);
      ActionItemLayout row = new ActionItemLayout(view, view.activity);
      row.actionButton.setText(item.title);
      // Icons load only for a non-empty URL, at 64 by 64.
      if (item.iconUrl.length() > 0)
        view.activity.imageLoader.loadImage(view.activity, item.iconUrl, row.icon, null, 64, 64, null, 0);
      if (i == 0)
        row.actionButton.setOnClickListener(new ActionSubmitClickListener(view, group));
      else
        row.actionButton.setOnClickListener(new OnClickListener()
        {
          public void onClick(View v)
          {
            ActionDispatcher.dispatch(view.activity, item, null);
          }
        });
      container.addView(row);
    }
  }

  /** Sends the whole form with command; the answer's actions are offered in a dialog. */
  public static void submitAction(final ActionView view, Context context, final ActionItem command, ArrayList fields)
  {
    // Each field becomes "&name=value" with both sides URL-encoded: fields Size=XL and Note "a b"
    // give "&Size=XL&Note=a+b".
    StringBuilder query = new StringBuilder();
    for (FormField field : view.formFields)
      query.append('&').append(encode(field.item.name)).append('=').append(encode(fieldValue(view, field)));
    // Command and query are kept for the load-more task, and paging restarts at 1, before the
    // thread starts.
    view.command = command;
    view.values = query.toString();
    view.pageInfo.page = 1;
    // The posted runnable dismisses this dialog on the main thread whether the request succeeded
    // or failed.
    view.loadingDialog.show();
    // The request runs on a new thread, and its result is posted back to handler so views are only
    // touched on the main looper.
    new Thread(new Runnable()
    {
      public void run()
      {
        LoadResult result;
        try
        {
          result = WeShopApi.submitAction(view.activity, view.actionItem, command, view.values, 1);
        }
        catch (Exception e)
        {
          // Any exception becomes a failed result whose message is the exception text, or "null"
          // when it has none, so the main-thread step always receives a result.
          result = new LoadResult();
          result.message = String.valueOf(e.getMessage());
        }
        final LoadResult answer = result;
        view.handler.post(new Runnable()
        {
          public void run()
          {
            view.loadingDialog.dismiss();
            // Stored so showActions and the load-more task work on the same answer.
            view.answer = answer;
            if (answer.success)
              showActions(view);
            else
              ActionDispatcher.showError(view.activity, answer.message, null);
          }
        });
      }
    }).start();
  }

  /** The dialog of the answer's actions, then "load more" unless all are loaded, then close. */
  private static void showActions(ActionView view)
  {
    LoadResult answer = view.answer;
    int count = answer.actions.size();
    // One slot per action, plus load more unless retryDisabled is set, plus close last: 3 actions
    // give 5 labels (load more at 3, close at 4), or 4 labels with close at 3.
    CharSequence[] labels = new CharSequence[count + (answer.retryDisabled ? 1 : 2)];
    for (int i = 0; i < count; i++)
      labels[i] = answer.actions.get(i).title;
    if (!answer.retryDisabled)
      labels[count] = view.activity.getString(R.string.xlistview_footer_hint_normal);
    labels[labels.length - 1] = view.activity.getString(R.string.close);
    // The click listener gets the answer and the labels array, so it sees the same slot layout
    // built above.
    new AlertDialog.Builder(view.activity).setTitle(answer.message).setItems(labels, new ActionDialogClickListener(view, answer, labels)).show();
  }

  private static String fieldValue(ActionView view, FormField field)
  {
    switch (field.item.type)
    {
    case FieldItem.SELECT:
      // No selection gives -1, and a position outside the options gives an empty value.
      int position = ((Spinner)field.view).getSelectedItemPosition();
      return position >= 0 && position < field.options.size() ? optionValue(field.options.get(position)) : "";
    case FieldItem.CHECKBOXES:
      // Reads the pair built in addFieldView; a field with no pair yields an empty value.
      for (StringPair pair : view.checkedValues)
        if (pair.first.equals(field.item.name))
          return pair.second;
      return "";
    case FieldItem.PHOTO:
      // Only the file name is sent, e.g. camera.jpg, while a picked image sends its whole URI
      // string.
      return view.photoUri == null ? "" : view.photoUri.getLastPathSegment();
    case FieldItem.IMAGE:
      return view.imageUri == null ? "" : view.imageUri.toString();
    default:
      // Text fields send their current text; any other control falls back to the item's stored
      // value.
      return field.view instanceof EditText ? ((EditText)field.view).getText().toString() : field.item.value;
    }
  }

  /** Runs item with param (the list mode's first action). */
  public static void performAction(ActionView view, Activity activity, ActionItem item, String param)
  {
    ActionDispatcher.runActionWithParam(activity, item, param, null, null);
  }

  /** Handles a result: 1 the camera's photo, 3 a file picked in FileListActivity (FilePath). */
  public void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request 1 reads the fixed camera.jpg path under external storage's
    // Android/data/<package>/files, and only when a photo field exists.
    if (requestCode == 1 && this.photoHolder.photoView != null)
    {
      File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg");
      // The URI is kept so fieldValue can send the file name.
      this.photoUri = Uri.fromFile(file);
      this.photoHolder.photoView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
      this.photoHolder.clearButton.setVisibility(VISIBLE);
    }
    else if (requestCode == 3 && data != null && data.hasExtra("FilePath") && this.imagePreviewView != null)
    {
      // Request 3 needs the FilePath extra and an image field; the chosen file's URI is kept for
      // submitting and its bitmap previewed.
      this.imageUri = Uri.fromFile(new File(data.getStringExtra("FilePath")));
      this.imagePreviewView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("FilePath")));
      // Shows the preview row and hides the pick button, reversing the state addFieldView set.
      getImagePreviewView(this).setVisibility(VISIBLE);
      this.imagePickerView.setVisibility(GONE);
    }
  }

  private static String optionLabel(Object option)
  {
    // Options must be OptionItem instances; anything else fails the cast.
    return ((OptionItem)option).label;
  }

  private static String optionValue(Object option)
  {
    return ((OptionItem)option).value;
  }

  private static String encode(String value)
  {
    try
    {
      // UTF-8 encoding turns spaces into "+" and escapes reserved characters; if encoding throws,
      // as for a null value, an empty string is sent instead.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /** The activity showing the form. */
  public static BaseActivity getBaseActivity(ActionView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(ActionView view)
  {
    return view.actionItem;
  }

  public static ActionGroup getGroup(ActionView view)
  {
    return view.group;
  }

  public static LinearLayout getContainer(ActionView view)
  {
    return view.container;
  }

  public static void setLoaded(ActionView view, boolean loaded)
  {
    view.loaded = loaded;
  }

  public static boolean isLoaded(ActionView view)
  {
    return view.loaded;
  }

  /**
   * These setters and the getters below hold a single activity result; a later call overwrites the
   * stored one.
   */
  public static void setPendingRequestCode(ActionView view, int code)
  {
    view.pendingRequestCode = code;
  }

  public static void setPendingResultCode(ActionView view, int code)
  {
    view.pendingResultCode = code;
  }

  public static void setPendingData(ActionView view, Intent data)
  {
    view.pendingData = data;
  }

  public static void setPendingResult(ActionView view, boolean pending)
  {
    view.pendingResult = pending;
  }

  public static boolean hasPendingResult(ActionView view)
  {
    return view.pendingResult;
  }

  public static int getPendingRequestCode(ActionView view)
  {
    return view.pendingRequestCode;
  }

  public static int getPendingResultCode(ActionView view)
  {
    return view.pendingResultCode;
  }

  public static Intent getPendingData(ActionView view)
  {
    return view.pendingData;
  }

  /**
   * The live object is returned, so a caller's changes affect the next load more.
   */
  public static PageInfo getPageInfo(ActionView view)
  {
    return view.pageInfo;
  }

  public static Dialog getLoadingDialog(ActionView view)
  {
    return view.loadingDialog;
  }

  /** Loads the next page of the answer's actions and offers them all again. */
  public static Runnable getLoadMoreTask(final ActionView view)
  {
    // The runnable makes a blocking request on whatever thread runs it, asking for the page after
    // the current one with "&More=1" added to the stored query; a prior submit must have set
    // command and answer.
    return new Runnable()
    {
      public void run()
      {
        LoadResult more;
        try
        {
          more = WeShopApi.submitAction(view.activity, view.actionItem, view.command, view.values + "&More=1", view.pageInfo.page + 1);
        }
        catch (Exception e)
        {
          more = new LoadResult();
          more.message = String.valueOf(e.getMessage());
        }
        final LoadResult page = more;
        view.handler.post(new Runnable()
        {
          public void run()
          {
            view.loadingDialog.dismiss();
            // A failed page leaves the page number and answer unchanged and shows the error.
            if (!page.success)
            {
              ActionDispatcher.showError(view.activity, page.message, null);
              return;
            }
            // On success the page count advances, the new actions are appended, retryDisabled
            // takes the page's value, and the dialog is rebuilt with every action so far.
            view.pageInfo.page++;
            view.answer.actions.addAll(page.actions);
            view.answer.retryDisabled = page.retryDisabled;
            showActions(view);
          }
        });
      }
    };
  }

  /** Per check-box field, the ticked values as "a,b,". */
  public static ArrayList getCheckedValues(ActionView view)
  {
    // The live list is returned, so changes made through it are what fieldValue later reads.
    return view.checkedValues;
  }

  /**
   * The live list, so callers see and change the registered fields directly.
   */
  public static ArrayList<FormField> getFormFields(ActionView view)
  {
    return view.formFields;
  }

  public static void setImageUri(ActionView view, Uri uri)
  {
    view.imageUri = uri;
  }

  public static View getImagePickerView(ActionView view)
  {
    return view.imagePickerView;
  }

  /** The picked image's preview row. */
  public static View getImagePreviewView(ActionView view)
  {
    // The preview row is the image's parent; this needs an IMAGE field to have been built, since
    // imagePreviewView is null before that.
    return (View)view.imagePreviewView.getParent();
  }

  public static void setPhotoUri(ActionView view, Uri uri)
  {
    view.photoUri = uri;
  }

  public static PhotoHolder getPhotoHolder(ActionView view)
  {
    return view.photoHolder;
  }
}

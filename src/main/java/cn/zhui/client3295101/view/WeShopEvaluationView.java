/*
 * Builds an order evaluation form in a RelativeLayout: a five-star score in whole steps, a text
 * box with a counter, an add-picture button, a four-column picture grid that starts hidden, and a
 * submit button. The constructor lays out the widgets, each one anchored below the one before.
 * init stores the screen and action, runs an EvaluationRefresher load, and routes activity results
 * to PicResultHandler. reset puts the form back to its empty state for an action. The helper
 * classes reach the private widgets and lists through the static accessors, and getOrderQuery
 * combines the action's parameters with the score.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import java.util.ArrayList;
import java.util.List;
import unnamed.ActionItem;
import unnamed.AddPicClickListener;
import unnamed.AlbumImageItem;
import unnamed.CharCounterWatcher;
import unnamed.EvaluationDismissListener;
import unnamed.EvaluationRefresher;
import unnamed.PicAdapter;
import unnamed.PicResultHandler;
import unnamed.SubmitClickListener;

/**
 * An order's evaluation: a score, up to 140 characters and pictures (picked, then uploaded one by
 * one), then submit.
 */
public final class WeShopEvaluationView extends RelativeLayout
{
  private BaseActivity activity;
  private ActionItem action;
  private final RatingBar rating;
  private final EditText text;
  private final TextView counter;
  private final ImageView addPicture;
  private final GridView grid;
  private final Button submit;
  /**
   * Cover picture URLs. reset refills this list with the action's iconUrl, and leaves it empty
   * when that URL is blank.
   */
  private final List covers = new ArrayList();
  /**
   * Not final because setSelectedPics swaps in the picker's list. reset starts it as a single
   * placeholder entry.
   */
  private ArrayList selectedPics = new ArrayList();
  private PicAdapter picAdapter;
  /**
   * Filled by the upload steps and cleared by reset, so a new action starts with no uploads.
   */
  private final List uploads = new ArrayList();
  /**
   * Bound to the main looper, so work posted here runs on the UI thread whatever thread posts it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public WeShopEvaluationView(Context context)
  {
    super(context);
    this.rating = new RatingBar(context);
    this.rating.setId(R.id.weshop_eval_score);
    this.rating.setNumStars(5);
    this.rating.setStepSize(1);
    // Anchor 0 adds no BELOW rule, so the score bar sits at the top of the layout.
    addView(this.rating, below(0, LayoutParams.WRAP_CONTENT));
    this.text = new EditText(context);
    this.text.setId(R.id.weshop_eval_text);
    // LengthFilter stops input at 140 characters, and pasted text longer than that is cut.
    this.text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(140)});
    addView(this.text, below(R.id.weshop_eval_score, LayoutParams.MATCH_PARENT));
    this.counter = new TextView(context);
    this.counter.setId(R.id.weshop_eval_counter);
    addView(this.counter, below(R.id.weshop_eval_text, LayoutParams.WRAP_CONTENT));
    this.addPicture = new ImageView(context);
    this.addPicture.setId(R.id.weshop_eval_add);
    this.addPicture.setImageResource(R.drawable.weshop_icon);
    addView(this.addPicture, below(R.id.weshop_eval_counter, LayoutParams.WRAP_CONTENT));
    this.grid = new GridView(context);
    this.grid.setId(R.id.weshop_eval_thumb);
    this.grid.setNumColumns(4);
    this.grid.setVisibility(View.GONE);
    // Anchored below the counter, the same as the add button, so the grid and the button share the
    // row under the counter. The grid starts GONE.
    addView(this.grid, below(R.id.weshop_eval_counter, LayoutParams.MATCH_PARENT));
    this.submit = new Button(context);
    this.submit.setId(R.id.weshop_eval_submit);
    this.submit.setText(R.string.eval_submit);
    addView(this.submit, below(R.id.weshop_eval_add, LayoutParams.WRAP_CONTENT));
    this.text.addTextChangedListener(new CharCounterWatcher(this));
    this.addPicture.setOnClickListener(new AddPicClickListener(this));
  }

  /**
   * Only the width varies; the height is always WRAP_CONTENT. An anchor of 0 means no rule.
   */
  private static LayoutParams below(int anchor, int width)
  {
    LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
    if (anchor != 0)
      params.addRule(BELOW, anchor);
    return params;
  }

  /** Opens the form for action (its actionParam names the order; its iconUrl is the cover). */
  public void init(BaseActivity activity, ActionItem action)
  {
    this.activity = activity;
    this.action = action;
    // activity and action are assigned first so that the accessors return them while the load
    // runs.
    new EvaluationRefresher(this).onLoad();
    // Picker results for this screen go to PicResultHandler, which works on this form.
    activity.setActivityResultListener(new PicResultHandler(this));
  }

  /** The action the form is for. */
  public static ActionItem getAction(WeShopEvaluationView view)
  {
    return view.action;
  }

  /** (Re)starts the form for action: no score, no text, no pictures. */
  public static void reset(WeShopEvaluationView view, ActionItem action)
  {
    view.action = action;
    view.activity.setTitleBar(action.title, null);
    view.covers.clear();
    if (action.iconUrl.length() > 0)
      view.covers.add(action.iconUrl);
    // A new list is made instead of clearing the old one, so a list handed over earlier through
    // setSelectedPics is left untouched.
    view.selectedPics = new ArrayList();
    // This one entry is the add entry that ends the picked-pictures list, so an empty selection
    // has size 1.
    view.selectedPics.add(new AlbumImageItem(0, ""));
    view.uploads.clear();
    view.rating.setRating(0);
    view.text.setText("");
    // A new listener is set on each reset, so submit always acts on the current action.
    view.submit.setOnClickListener(new SubmitClickListener(view, action));
  }

  /** Keeps the pictures the picker returned ("SelectedPics", ending with the add entry). */
  public static void setSelectedPics(WeShopEvaluationView view, ArrayList pictures)
  {
    view.selectedPics = pictures;
  }

  public static void setPicAdapter(WeShopEvaluationView view, PicAdapter adapter)
  {
    view.picAdapter = adapter;
  }

  /** A message dialog with a button that closes it. */
  public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new EvaluationDismissListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopEvaluationView view)
  {
    return view.activity;
  }

  /** The characters-left counter. */
  public static TextView getCounter(WeShopEvaluationView view)
  {
    return view.counter;
  }

  /** The cover pictures (the picker shows the first). */
  public static List getCovers(WeShopEvaluationView view)
  {
    return view.covers;
  }

  /** The picked pictures, ending with the add entry. */
  public static ArrayList getSelectedPics(WeShopEvaluationView view)
  {
    return view.selectedPics;
  }

  public static Handler getUiHandler(WeShopEvaluationView view)
  {
    return view.handler;
  }

  /** The add-picture button shown while there are no pictures. */
  public static View getAddPictureButton(WeShopEvaluationView view)
  {
    return view.addPicture;
  }

  /** The picture grid. */
  public static AdapterView<ListAdapter> getGrid(WeShopEvaluationView view)
  {
    return view.grid;
  }

  public static PicAdapter getPicAdapter(WeShopEvaluationView view)
  {
    return view.picAdapter;
  }

  /** The submit button, kept below the pictures. */
  public static View getSubmitButton(WeShopEvaluationView view)
  {
    return view.submit;
  }

  public static EditText getTextInput(WeShopEvaluationView view)
  {
    return view.text;
  }

  public static InputMethodManager getInputMethodManager(WeShopEvaluationView view)
  {
    return (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /** Whether a score was given. */
  public static boolean hasScore(WeShopEvaluationView view)
  {
    // reset sets the rating to 0, so a score exists only after the user picks at least one star.
    return view.rating.getRating() > 0;
  }

  /** The upload answers (PicUploadResult) so far. */
  public static List getUploads(WeShopEvaluationView view)
  {
    return view.uploads;
  }

  /** The order's query: the action's parameters and the score. */
  public static String getOrderQuery(WeShopEvaluationView view)
  {
    // The int cast drops the fraction, and step size 1 keeps the value whole from 0 to 5. For
    // example, actionParam "A=1" with four stars gives "A=1&Score=4".
    return view.action.actionParam + "&Score=" + (int)view.rating.getRating();
  }
}

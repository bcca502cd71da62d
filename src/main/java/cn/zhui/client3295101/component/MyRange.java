/*
 * Builds a horizontal "-", number field, "+" control whose value lives only as text in the field.
 * The two step listeners and the text watcher are handed this view, and the static accessors
 * expose the field, the limit, those listeners and the change listener. getValue reads the value
 * back by parsing the field's text.
 */
package cn.zhui.client3295101.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity picker: "-", a number field and "+"; values 1..min(99999, max), at most 5 digits;
 * the change listener hears each typed or stepped value.
 */
public class MyRange extends LinearLayout
{
  /** Told of each new value. */
  public interface ChangeListener
  {
    void onValueChange(int value);
  }

  private final EditText field;
  private final RangeIncreaseListener increaseListener;
  private final RangeDecreaseListener decreaseListener;
  /**
   * 99999 is the largest 5-digit value; setMaxCount replaces it as given.
   */
  private int maxCount = 99999;
  private ChangeListener changeListener;

  public MyRange(Context context)
  {
    this(context, null);
  }

  public MyRange(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // Both step listeners are made once and kept, so the getters return the same instances the
    // buttons use.
    this.increaseListener = new RangeIncreaseListener(this);
    this.decreaseListener = new RangeDecreaseListener(this);
    Button minus = new Button(context);
    minus.setText("-");
    minus.setOnClickListener(this.decreaseListener);
    addView(minus);
    this.field = new EditText(context);
    this.field.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.field.setText("1");
    this.field.setGravity(Gravity.CENTER);
    // The watcher is added after the initial "1" is set, so that starting text does not reach it.
    this.field.addTextChangedListener(new RangeTextWatcher(this));
    // Zero width with weight 1 lets the field take all the width the two buttons leave.
    addView(this.field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button plus = new Button(context);
    plus.setText("+");
    plus.setOnClickListener(this.increaseListener);
    addView(plus);
  }

  /** The largest value allowed (stock). */
  public void setMaxCount(int max)
  {
    this.maxCount = max;
  }

  public void setChangeListener(ChangeListener listener)
  {
    this.changeListener = listener;
  }

  /** Sets the shown value. */
  public void setValue(int value)
  {
    // setText goes through the text watcher; no range check is applied here.
    this.field.setText(String.valueOf(value));
  }

  /** The chosen value, at least 1; 1 when the field holds no number. */
  public int getValue()
  {
    try
    {
      // Only the lower bound is applied: "0" gives 1 and "42" gives 42; empty text, or a number
      // too big for an int, throws and gives 1.
      return Math.max(1, Integer.parseInt(this.field.getText().toString()));
    }
    catch (NumberFormatException e)
    {
      return 1;
    }
  }

  public static EditText getField(MyRange range)
  {
    return range.field;
  }

  public static int getMaxCount(MyRange range)
  {
    return range.maxCount;
  }

  public static RangeIncreaseListener getIncreaseListener(MyRange range)
  {
    return range.increaseListener;
  }

  public static RangeDecreaseListener getDecreaseListener(MyRange range)
  {
    return range.decreaseListener;
  }

  public static ChangeListener getChangeListener(MyRange range)
  {
    return range.changeListener;
  }
}

package cn.zhui.client3295101;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * The place card opened from a map marker (extra "mapitem"): picture, title, address,
 * description and phone; tapping the phone row opens the dialer.
 */
public final class MapCardActivity extends BaseActivity
{
  private MapItem card;
  private ImageView imageView;
  private TextView titleView;
  private TextView addressView;
  private TextView descriptionView;
  private TextView phoneView;
  private View phoneLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.card = (MapItem)getIntent().getSerializableExtra("mapitem");
    addContent(new MapCardLayout(this, this));
  }

  /** The place shown. */
  public static MapItem getCard(MapCardActivity a)
  {
    return a.card;
  }

  /** The image width. */
  public static int getImageWidth(MapCardActivity a)
  {
    return a.screenWidth;
  }

  /** The image height. */
  public static int getImageHeight(MapCardActivity a)
  {
    return a.screenWidth / 2;
  }

  /** Fills the card's views. */
  public static void startLoading(MapCardActivity a)
  {
    a.handler.post(new MapCardRunnable(a));
  }

  /** The image view. */
  public static ImageView getImageView(MapCardActivity a)
  {
    return a.imageView;
  }

  /** Sets the image view. */
  public static void setImageView(MapCardActivity a, ImageView view)
  {
    a.imageView = view;
  }

  /** The title view. */
  public static TextView getTitleView(MapCardActivity a)
  {
    return a.titleView;
  }

  /** Sets the title view. */
  public static void setTitleView(MapCardActivity a, TextView view)
  {
    a.titleView = view;
  }

  /** The address view. */
  public static TextView getAddressView(MapCardActivity a)
  {
    return a.addressView;
  }

  /** Sets the address view. */
  public static void setAddressView(MapCardActivity a, TextView view)
  {
    a.addressView = view;
  }

  /** The description view. */
  public static TextView getDescriptionView(MapCardActivity a)
  {
    return a.descriptionView;
  }

  /** Sets the description view. */
  public static void setDescriptionView(MapCardActivity a, TextView view)
  {
    a.descriptionView = view;
  }

  /** The phone view. */
  public static TextView getPhoneView(MapCardActivity a)
  {
    return a.phoneView;
  }

  /** Sets the phone view. */
  public static void setPhoneView(MapCardActivity a, TextView view)
  {
    a.phoneView = view;
  }

  /** The phone row, which dials. */
  public static View getPhoneLayout(MapCardActivity a)
  {
    return a.phoneLayout;
  }

  /** Sets the phone layout. */
  public static void setPhoneLayout(MapCardActivity a, View view)
  {
    a.phoneLayout = view;
  }
}

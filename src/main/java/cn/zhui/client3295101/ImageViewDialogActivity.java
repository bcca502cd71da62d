package cn.zhui.client3295101;

import android.app.Activity;

/** Previews the image of extra SourceID (the content issue fills it in; smallest version here). */
public final class ImageViewDialogActivity extends Activity
{
}

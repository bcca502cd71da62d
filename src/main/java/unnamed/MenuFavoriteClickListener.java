/*
 * Closes the side menu, then appends the activity's current title to a newline-separated list in
 * the private "favorites" preferences unless it is already there, and toasts the title.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.R;

/** The side menu's Favorite row: closes the menu and keeps the shown page among the favourites. */
final class MenuFavoriteClickListener implements View.OnClickListener
{
  private final MenuAdapter adapter;

  MenuFavoriteClickListener(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    String title = this.adapter.activity.getTitle().toString();
    SharedPreferences prefs = this.adapter.activity.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    String list = prefs.getString("titles", "");
    // Prefixing a newline lets the first entry match too: with list "A\nB\n", title "B" matches
    // "\nB\n" directly, while "A" only matches once the leading newline is added.
    if (!("\n" + list).contains("\n" + title + "\n"))
      new PrefsStore(prefs).put("titles", list + title + "\n");
    Toast.makeText(this.adapter.activity, this.adapter.activity.getString(R.string.menu_favorite) + ": " + title, Toast.LENGTH_SHORT).show();
  }
}

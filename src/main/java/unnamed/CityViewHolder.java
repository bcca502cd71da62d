package unnamed;

import android.widget.TextView;

/** Caches the name label of one row of the region picker. */
final class CityViewHolder
{
  TextView nameView;

  CityViewHolder(CityListAdapter adapter, byte unused)
  {
  }
}

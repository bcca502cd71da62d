/*
 * Adds a marker to the map for each feed entry that has coordinates, and handles taps in two
 * steps. The first tap on a marker anchors the popup there and shows the entry's title; a second
 * tap on the same marker runs the entry's default action. Markers go into the map view's
 * overlay-item list, and items keeps the matching entries so that a marker's index finds its
 * entry. A tap on the map itself hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3295101.MapCardActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay
{

    public MapItemOverlay(CListMapView view, Drawable drawable, ArrayList entries, MapView map)
    {
        super(drawable, map);
        mapView = view;
        items = new ArrayList();
        // There is one slot per entry. Entries with an empty latitude or longitude leave their
        // slot null and add no overlay item; items keeps the marked entries, in marker order.
        points = new GeoPoint[entries.size()];
        for(int i = 0; i < points.length; i++)
        {
            // Entries without coordinates get no marker
            if(((FeedEntry)entries.get(i)).detail.mapItem.latitude.equals("") || ((FeedEntry)entries.get(i)).detail.mapItem.longitude.equals(""))
                continue;
            // Degrees become integer microdegrees, e.g. a latitude of "39.915" gives 39915000.
            // Text that is not a number makes parseDouble throw.
            points[i] = new GeoPoint((int)(1000000D * Double.parseDouble(((FeedEntry)entries.get(i)).detail.mapItem.latitude)), (int)(1000000D * Double.parseDouble(((FeedEntry)entries.get(i)).detail.mapItem.longitude)));
            // This marker and its entry are appended together, so both lists grow in step and stay
            // paired by position.
            CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
            items.add(entries.get(i));
        }

    }

    @Override
    protected final boolean onTap(int index)
    {
        // A second tap on the selected marker opens its action, a first tap shows the popup
        if(CListMapView.getSelectedIndex(mapView) == index)
        {
            // The selected index equals the tapped index here, so this is the tapped marker's
            // entry.
            FeedEntry entry = (FeedEntry)items.get(CListMapView.getSelectedIndex(mapView));
            if(entry.actions != null && entry.actions.size() > 0)
            {
                // With no action marked isDefault, the first action is used; when several are
                // marked, the first marked one wins.
                ActionItem action = (ActionItem)entry.actions.get(0);
                for(int i = 0; i < entry.actions.size(); i++)
                    if(((ActionItem)entry.actions.get(i)).isDefault)
                    {
                        action = (ActionItem)entry.actions.get(i);
                        break;
                    }

                if(action != null)
                {
                    // Clearing the selection means the next tap on any marker starts over by
                    // showing the popup.
                    CListMapView.setSelectedIndex(mapView, -1);
                    // Action type 16 opens MapCardActivity with the entry's map item as the
                    // "mapitem" extra; any other type goes to the dispatcher.
                    if(action.type == 16)
                    {
                        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", entry.detail.mapItem);
                        intent.putExtras(bundle);
                        CListMapView.getActivity(mapView).startActivity(intent);
                    } else
                    {
                        ActionDispatcher.dispatch(CListMapView.getActivity(mapView), action, null);
                    }
                }
                return true;
            }
        } else
        {
            // The point comes from the overlay-item list and the title from items at the same
            // index, which relies on the two lists sharing their order.
            GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(mapView).get(index)).getPoint();
            // The popup is re-anchored at the marker's point and shown.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.title);
            titleView.setText(((FeedEntry)items.get(index)).detail.mapItem.title);
            // Storing the index is what turns the next tap on this marker into a second tap.
            CListMapView.setSelectedIndex(mapView, index);
        }
        // Every path returns true, including a second tap on an entry without actions, which
        // leaves the popup and selection unchanged.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint point, MapView map)
    {
        // Any tap on the map hides the popup before the superclass handles the tap.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, map);
    }

    private CListMapView mapView;
    private ArrayList items;
    private TextView titleView;
    private GeoPoint points[];
}

/*
 * Row of up to three number-and-label buttons built from a TMenu: the items at indexes 2, 3 and 4
 * are mapped to the three layouts, with each item's body shown as the number and its title as the
 * label. A click looks up the mapped item, tracks its title and opens its URL. The map is rebuilt
 * on each bind and shared with the click handler, so clicks always use the most recent binding.
 */
package com.belnevia.msc.b.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.openapi.app.TItem;
import com.belnevia.msc.openapi.app.TMenu;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup( R.layout.three_dymanic_view )
public class ThreeDymanicBtnView extends BaseItemModel<TMenu>
{
	@ViewById
	LinearLayout llDown1;
	@ViewById
	TextView tvDown1Num;
	@ViewById
	TextView tvDown1Name;
	@ViewById
	LinearLayout llDown2;
	@ViewById
	TextView tvDown2Num;
	@ViewById
	TextView tvDown2Name;

	@ViewById
	LinearLayout llDown3;
	@ViewById
	TextView tvDown3Num;
	@ViewById
	TextView tvDown3Name;

	@Bean
	LauncherHandler launcherHandler;

	@ColorRes( R.color.qa_color_ff7437 )
	int posNumColor;

	@ColorRes( R.color.qa_color_686868 )
	int zeroColor;

	private static final int[] ids = new int[]
	{ R.id.llDown1, R.id.llDown2, R.id.llDown3 };
	/**
	 * Maps a layout id to the item it shows; setMenuViews fills it and clickLayout reads it.
	 */
	private Map<Integer, TItem> map = new HashMap<Integer, TItem>();

	public ThreeDymanicBtnView( Context context )
	{
		super( context );
	}

	public ThreeDymanicBtnView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	@Override
	public void bindView()
	{
		setMenuViews();
	}

	private void setMenuViews()
	{
		TMenu model = this.model.getContent();
		// Clearing first means a null or empty item list leaves no stale targets, so clicks on any
		// of the buttons then do nothing.
		map.clear();
		if ( null == model.getItems() || model.getItems().size() == 0 )
		{
			return;
		}
		for ( int i = 0; i < model.getItems().size(); ++i )
		{
			// Items 0 and 1 are skipped; with 6 items, indexes 2 to 4 go to llDown1 to llDown3 and
			// index 5 is dropped.
			if ( i >= 2 && i - 2 < ids.length )
			{
				map.put( ids[i - 2], model.getItems().get( i ) );
			}
		}
		// Four items fill only two buttons, so the third is hidden; five items show it; any other
		// size keeps its current visibility.
		switch ( model.getItems().size() )
		{
			case 4:
				llDown3.setVisibility( View.GONE );
				break;
			case 5:
				llDown3.setVisibility( View.VISIBLE );
				break;
			default:
				break;
		}
		for ( Entry<Integer, TItem> entry : map.entrySet() )
		{
			TItem item = entry.getValue();
			switch ( entry.getKey() )
			{
				case R.id.llDown1:
					// A null body shows as "0", and a null title keeps the label already shown.
					tvDown1Num.setText( item.getBody() == null ? "0" : item.getBody() );
					setTextViewColor( tvDown1Num );
					if ( null != item.getTitle() )
					{
						tvDown1Name.setText( item.getTitle() );
					}
					break;
				case R.id.llDown2:
					tvDown2Num.setText( item.getBody() == null ? "0" : item.getBody() );
					setTextViewColor( tvDown2Num );
					if ( null != item.getTitle() )
					{
						tvDown2Name.setText( item.getTitle() );
					}
					break;
				case R.id.llDown3:
					tvDown3Num.setText( item.getBody() == null ? "0" : item.getBody() );
					setTextViewColor( tvDown3Num );
					if ( null != item.getTitle() )
					{
						tvDown3Name.setText( item.getTitle() );
					}
					break;
				default:
					break;
			}
		}
	}

	private void setTextViewColor( TextView tv )
	{
		// A count of "0" gets zeroColor, and any other text gets posNumColor.
		tv.setTextColor( tv.getText().equals( "0" ) ? zeroColor : posNumColor );
	}

	@Click( { R.id.llDown1, R.id.llDown2, R.id.llDown3 } )
	void clickLayout( View v )
	{
		int id = v.getId();
		TItem item = map.get( id );
		if ( null == item )
		{
			return;
		}
		String url = item.getUrl();
		String title = item.getTitle();
		appTrackService.track( "首页", title );
		// URLs containing "msb" go to LauncherHandler; all others open in the in-app web browser.
		if ( url.contains( "msb" ) )
		{
			launcherHandler.start( getContext(), url );
		}
		else
		{
			WebBroswerActivity_.intent( getContext() ).webUrl( url ).start();
		}
	}

}

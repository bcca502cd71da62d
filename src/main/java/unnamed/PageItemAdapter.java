/*
 * Binds PageItem entries to list rows in four layouts chosen by item.content.type: 1 a title,
 * summary and image row, 2 an article with avatar, counts and an optional quoted article, 3 an
 * image-text card, and anything else a title-and-image row. Each layout caches its child views in
 * a holder stored as the view's tag, so recycled rows skip inflation and only rebind data.
 * Styling, sizes, default images and the image loader come from ModulePageLayout's static
 * accessors, and every bound row gets a touch listener plus a PageOpenListener that dispatches the
 * item's actions on click.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.ModulePageLayout;

import java.util.ArrayList;

public final class PageItemAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the image click listeners can start the viewer activity from it.
	 */
	Context context;

	/**
	 * Colour returned by the latest applyItemStyle call; it is refreshed only when a row is
	 * inflated, never when one is reused.
	 */
	private int textColor;

	private LayoutInflater inflater;

	/**
	 * Adapter positions index this list directly, and getItemId returns the position itself.
	 */
	private ArrayList items;

	final ModulePageLayout pageLayout;

	/**
	 * Supplies styleType, which selects the row styling and the alternating backgrounds.
	 */
	PageStyle style;

	public PageItemAdapter(ModulePageLayout layout, Context host, ArrayList pageItems, PageStyle pageStyle)
	{
		super();
		pageLayout = layout;
		context = host;
		items = pageItems;
		style = pageStyle;
		// The string is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	/**
	 * Matches getItemViewType, which returns 0 to 3, so a recycled view is only handed back to
	 * rows of the same layout.
	 */
	@Override
	public final int getViewTypeCount()
	{
		return 4;
	}

	@Override
	public final int getItemViewType(int position)
	{
		PageItem item = (PageItem)items.get(position);
		// Null items, missing content and types outside 1 to 3 all map to 0, the default layout;
		// e.g. type 5 gives 0, type 2 gives 2.
		return item == null || item.content == null || item.content.type < 1 || item.content.type > 3 ? 0 : item.content.type;
	}

	/**
	 * Each case reuses convertView only when it carries a holder tag, otherwise inflates its
	 * layout and styles it once, then rebinds the item's fields on every call.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PageItem item = (PageItem)items.get(position);
		// With no item or no content nothing is bound, and the recycled view is returned as it
		// came, or an empty view when there is none.
		if(item == null || item.content == null)
		{
			return convertView != null ? convertView : new View(context);
		}
		switch(item.content.type)
		{
		case 1:
		{
			TextItemHolder textHolder;
			// An untagged view, such as the plain View returned for an empty item, is replaced by
			// a fresh inflation.
			if(convertView == null || convertView.getTag() == null)
			{
				convertView = inflater.inflate(R.layout.page_item_simple, null);
				textHolder = new TextItemHolder(this);
				textHolder.title = (TextView)convertView.findViewById(R.id.text_item_title);
				textHolder.summary = (TextView)convertView.findViewById(R.id.text_item_summary);
				textHolder.image = (ImageView)convertView.findViewById(R.id.text_item_image);
				// applyItemStyle gets the new row and the style type and returns the colour used
				// for the labels below.
				textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, style.styleType);
				textHolder.title.setTextColor(textColor);
				textHolder.summary.setTextColor(textColor);
				// Style 8 alternates evenRowColor and oddRowColor and style 9 the Alt pair by
				// position parity, e.g. position 4 gets the even colour; other style types set no
				// background here. This runs only on inflation, so a reused row keeps the colour
				// chosen for the position it was built for.
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				// The tag is what marks this view as reusable on a later call.
				convertView.setTag(textHolder);
			} else
			{
				textHolder = (TextItemHolder)convertView.getTag();
			}
			// Title and summary must be non-null for equals; an empty string clears the label, which
			// a recycled row may still show.
			if(!item.title.equals(""))
			{
				textHolder.title.setText(item.title);
			} else
			{
				textHolder.title.setText("");
			}
			if(!item.summary.equals(""))
			{
				textHolder.summary.setText(Html.fromHtml(item.summary));
			} else
			{
				textHolder.summary.setText("");
			}
			String imageUrl;
			if(item.content.type == 2 && item.content.article != null && item.imageUrl.equals(""))
			{
				if(item.content.article.quoted != null && !item.content.article.quoted.imageUrl.equals(""))
				{
					imageUrl = item.content.article.quoted.imageUrl;
				} else
				{
					imageUrl = "";
				}
			} else
			{
				imageUrl = item.imageUrl;
			}
			// An empty URL loads nothing and clears the image.
			if(!imageUrl.equals(""))
			{
				// Target width is the content width less a 20 dp margin in pixels; e.g. 720 less a
				// 40 px margin requests 680, and both the WeShopApi URL and the loader get that
				// width.
				int margin = ContextUtil.dipToPx(context, 20F);
				int width = ModulePageLayout.getContentWidth(pageLayout) - margin;
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, imageUrl, width, 0), textHolder.image, ModulePageLayout.getDefaultImage(pageLayout), width, 0, null, 0);
			} else
			{
				textHolder.image.setImageDrawable(null);
			}
			break;
		}

		case 2:
		{
			// Avatars are requested as a 32 dp square, converted to pixels.
			int avatarSize = ContextUtil.dipToPx(context, 32F);
			ArticleItemHolder articleHolder;
			if(convertView == null || convertView.getTag() == null)
			{
				articleHolder = new ArticleItemHolder(this);
				convertView = inflater.inflate(R.layout.page_item_article, null);
				articleHolder.avatar = (ImageView)convertView.findViewById(R.id.article_item_avatar);
				articleHolder.image = (ImageView)convertView.findViewById(R.id.article_item_image);
				articleHolder.userName = (TextView)convertView.findViewById(R.id.article_item_user_name);
				articleHolder.subText = (TextView)convertView.findViewById(R.id.article_item_sub_text);
				articleHolder.text = (TextView)convertView.findViewById(R.id.article_item_text);
				articleHolder.commentCountText = (TextView)convertView.findViewById(R.id.article_item_comment_count);
				articleHolder.repostCountText = (TextView)convertView.findViewById(R.id.article_item_repost_count);
				articleHolder.quotedLayout = (RelativeLayout)convertView.findViewById(R.id.article_item_quoted_layout);
				articleHolder.quotedUserName = (TextView)convertView.findViewById(R.id.article_item_quoted_user_name);
				articleHolder.quotedText = (TextView)convertView.findViewById(R.id.article_item_quoted_text);
				articleHolder.quotedImage = (ImageView)convertView.findViewById(R.id.article_item_quoted_image);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, style.styleType);
				articleHolder.userName.setTextColor(textColor);
				articleHolder.subText.setTextColor(textColor);
				articleHolder.text.setTextColor(textColor);
				articleHolder.commentCountText.setTextColor(textColor);
				articleHolder.repostCountText.setTextColor(textColor);
				articleHolder.quotedUserName.setTextColor(textColor);
				articleHolder.quotedText.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				convertView.setTag(articleHolder);
			} else
			{
				articleHolder = (ArticleItemHolder)convertView.getTag();
			}
			// This case expects item.content.article and its userName, subText, text and avatarUrl
			// to be non-null; empty strings clear the labels.
			if(!item.content.article.userName.equals(""))
			{
				articleHolder.userName.setText(Html.fromHtml(item.content.article.userName));
			} else
			{
				articleHolder.userName.setText("");
			}
			if(!item.content.article.subText.equals(""))
			{
				articleHolder.subText.setText(Html.fromHtml(item.content.article.subText));
			} else
			{
				articleHolder.subText.setText("");
			}
			if(!item.content.article.text.equals(""))
			{
				articleHolder.text.setText(Html.fromHtml(item.content.article.text));
			} else
			{
				articleHolder.text.setText("");
			}
			// The count is appended straight after the localized label, with no separator added
			// here.
			articleHolder.commentCountText.setText((new StringBuilder()).append(context.getString(R.string.comment_count)).append(item.content.article.commentCount).toString());
			articleHolder.repostCountText.setText((new StringBuilder()).append(context.getString(R.string.repost_count)).append(item.content.article.repostCount).toString());
			if(!item.content.article.avatarUrl.equals(""))
			{
				// The avatar URL goes to the loader unchanged, without the WeShopApi sizing used
				// for the other images.
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, item.content.article.avatarUrl, articleHolder.avatar, ModulePageLayout.getDefaultAvatar(pageLayout), avatarSize, avatarSize, null, 0);
			} else
			{
				articleHolder.avatar.setImageDrawable(null);
			}
			// A quoted article takes the place of the article's own image: the quote block is
			// shown, the main image hidden, and the break below skips the own-image path.
			if(item.content.article.quoted != null)
			{
				articleHolder.quotedLayout.setVisibility(View.VISIBLE);
				articleHolder.image.setVisibility(View.GONE);
				// Builds the quote header as @ plus userName plus a colon, e.g. userName abc
				// becomes @abc:.
				articleHolder.quotedUserName.setText((new StringBuilder()).append("@").append(item.content.article.quoted.userName).append(":").toString());
				articleHolder.quotedText.setText(item.content.article.quoted.text);
				if(!item.content.article.quoted.imageUrl.equals(""))
				{
					articleHolder.quotedImage.setVisibility(View.VISIBLE);
					// Quoted thumbnails are requested 150 dp wide; tapping one opens the full
					// image through QuotedImageClickListener.
					int quotedWidth = ContextUtil.dipToPx(context, 150F);
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.article.quoted.imageUrl, quotedWidth, 0), articleHolder.quotedImage, ModulePageLayout.getDefaultImage(pageLayout), quotedWidth, 0, null, 0);
					articleHolder.quotedImage.setClickable(true);
					articleHolder.quotedImage.setOnClickListener(new QuotedImageClickListener(this, item));
				} else
				{
					articleHolder.quotedImage.setVisibility(View.GONE);
				}
				break;
			}
			// Without a quote the quote block is hidden, and the article image is shown 150 dp
			// wide when its URL is non-empty, opening ArticleImageClickListener on tap.
			articleHolder.quotedLayout.setVisibility(View.GONE);
			if(!item.content.article.imageUrl.equals(""))
			{
				articleHolder.image.setVisibility(View.VISIBLE);
				int imageWidth = ContextUtil.dipToPx(context, 150F);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.article.imageUrl, imageWidth, 0), articleHolder.image, ModulePageLayout.getDefaultImage(pageLayout), imageWidth, 0, null, 0);
				articleHolder.image.setClickable(true);
				articleHolder.image.setOnClickListener(new ArticleImageClickListener(this, item));
			} else
			{
				articleHolder.image.setVisibility(View.GONE);
			}
			break;
		}

		case 3:
		{
			ImageTextItemHolder imageTextHolder;
			if(convertView == null || convertView.getTag() == null)
			{
				imageTextHolder = new ImageTextItemHolder(this);
				convertView = inflater.inflate(R.layout.page_item_image_text, null);
				imageTextHolder.title = (TextView)convertView.findViewById(R.id.image_text_item_title);
				imageTextHolder.image = (ImageView)convertView.findViewById(R.id.image_text_item_image);
				imageTextHolder.subtitle = (TextView)convertView.findViewById(R.id.image_text_item_subtitle);
				imageTextHolder.caption = (TextView)convertView.findViewById(R.id.image_text_item_caption);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, style.styleType);
				imageTextHolder.title.setTextColor(textColor);
				imageTextHolder.subtitle.setTextColor(textColor);
				imageTextHolder.caption.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				convertView.setTag(imageTextHolder);
			} else
			{
				imageTextHolder = (ImageTextItemHolder)convertView.getTag();
			}
			// This case expects item.content.imageText and its four strings to be non-null.
			if(!item.content.imageText.title.equals(""))
			{
				imageTextHolder.title.setText(item.content.imageText.title);
			} else
			{
				imageTextHolder.title.setText("");
			}
			if(!item.content.imageText.subtitle.equals(""))
			{
				imageTextHolder.subtitle.setText(item.content.imageText.subtitle);
			} else
			{
				imageTextHolder.subtitle.setText("");
			}
			if(!item.content.imageText.caption.equals(""))
			{
				imageTextHolder.caption.setText(item.content.imageText.caption);
			} else
			{
				imageTextHolder.caption.setText("");
			}
			if(!item.content.imageText.imageUrl.equals(""))
			{
				// The value passed to dipToPx is the content width times 1.5 in integer maths,
				// e.g. 401 gives 601.
				int width = ContextUtil.dipToPx(context, (ModulePageLayout.getContentWidth(pageLayout) * 3) / 2);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.imageText.imageUrl, width, 0), imageTextHolder.image, ModulePageLayout.getDefaultImage(pageLayout), width, 0, null, 0);
				imageTextHolder.image.setClickable(true);
				imageTextHolder.image.setOnClickListener(new ImageItemClickListener(this, item));
			} else
			{
				// Clearing the listener and clickability stops a reused row from opening the image
				// of the item it showed before.
				imageTextHolder.image.setImageDrawable(null);
				imageTextHolder.image.setOnClickListener(null);
				imageTextHolder.image.setClickable(false);
			}
			break;
		}

		default:
		{
			SimpleItemHolder simpleHolder;
			if(convertView == null || convertView.getTag() == null)
			{
				convertView = inflater.inflate(R.layout.page_item_default, null);
				simpleHolder = new SimpleItemHolder(this);
				simpleHolder.title = (TextView)convertView.findViewById(R.id.simple_item_title);
				simpleHolder.image = (ImageView)convertView.findViewById(R.id.simple_item_image);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, style.styleType);
				simpleHolder.title.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(position % 2 == 0)
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							convertView.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				convertView.setTag(simpleHolder);
			} else
			{
				simpleHolder = (SimpleItemHolder)convertView.getTag();
			}
			// The default layout hides an empty title or image with GONE instead of blanking it,
			// so the row shrinks to what the item has.
			if(!item.title.equals(""))
			{
				simpleHolder.title.setVisibility(View.VISIBLE);
				simpleHolder.title.setText(item.title);
			} else
			{
				simpleHolder.title.setVisibility(View.GONE);
			}
			if(!item.imageUrl.equals(""))
			{
				simpleHolder.image.setVisibility(View.VISIBLE);
				// Width comes from ContextUtil.scaleSize applied to the content width and the
				// item's imageRatio.
				int width = ContextUtil.scaleSize(ModulePageLayout.getContentWidth(pageLayout), item.imageRatio, true);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.imageUrl, width, 0), simpleHolder.image, ModulePageLayout.getDefaultImage(pageLayout), width, 0, null, 0);
			} else
			{
				simpleHolder.image.setVisibility(View.GONE);
			}
			break;
		}
		}
		if(convertView != null)
		{
			convertView.setClickable(true);
			// New touch and click listeners are attached on every bind, so a reused row reports
			// its current position and opens its current item; empty items return earlier and get
			// neither.
			convertView.setOnTouchListener(new ItemTouchListener(this, position));
			convertView.setOnClickListener(new PageOpenListener(pageLayout, item));
		}
		return convertView;
	}

}

/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and maps
 * tag strings and variable ids back to layout resource ids and names. A lookup in getDataBinder
 * takes two steps. INTERNAL_LAYOUT_ID_LOOKUP first turns the resource id into a local constant
 * from 1 to 21, then a switch on that constant checks the root view's tag before constructing the
 * binding. getLayoutId runs the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. collectDependencies returns two further mapper instances, one from the androidx
 * databinding base adapters package and one from the mvplib package.
 */
package de.brivonex.hirmershopping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.brivonex.hirmershopping.databinding.ActivityMainBindingImpl;
import de.brivonex.hirmershopping.databinding.ActivityWelcomeBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentAccountLoggedInBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentAccountLoggedOutBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentBrandSelectionBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentCategorySelectionBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentMenCardBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentMenCardLoginBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentSwitchConfigDialogBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentWebviewBindingImpl;
import de.brivonex.hirmershopping.databinding.FragmentWelcomeBindingImpl;
import de.brivonex.hirmershopping.databinding.ListItemCategorySelectionBindingImpl;
import de.brivonex.hirmershopping.databinding.ListItemMenuBindingImpl;
import de.brivonex.hirmershopping.databinding.ListItemMyAccountBindingImpl;
import de.brivonex.hirmershopping.databinding.ListItemPageIndicatorBindingImpl;
import de.brivonex.hirmershopping.databinding.ListItemSelectionBindingImpl;
import de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBindingImpl;
import de.brivonex.hirmershopping.databinding.PartNavigationDrawerBindingImpl;
import de.brivonex.hirmershopping.databinding.PartToolbarMainBindingImpl;
import de.brivonex.hirmershopping.databinding.PartVersionStringBindingImpl;
import de.brivonex.hirmershopping.databinding.SwitchConfigItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three tables, the local constants and the switch cases must agree, so adding a layout means
 * touching the constant, INTERNAL_LAYOUT_ID_LOOKUP, its case in getDataBinder and its tag in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 21 and must stay positive and distinct, because
   * getDataBinder treats 0 as "layout not known" and switches on these exact values.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGGEDIN = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGGEDOUT = 4;

  private static final int LAYOUT_FRAGMENTBRANDSELECTION = 5;

  private static final int LAYOUT_FRAGMENTCATEGORYSELECTION = 6;

  private static final int LAYOUT_FRAGMENTMENCARD = 7;

  private static final int LAYOUT_FRAGMENTMENCARDLOGIN = 8;

  private static final int LAYOUT_FRAGMENTSWITCHCONFIGDIALOG = 9;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 10;

  private static final int LAYOUT_FRAGMENTWELCOME = 11;

  private static final int LAYOUT_LISTITEMCATEGORYSELECTION = 12;

  private static final int LAYOUT_LISTITEMMENU = 13;

  private static final int LAYOUT_LISTITEMMYACCOUNT = 14;

  private static final int LAYOUT_LISTITEMPAGEINDICATOR = 15;

  private static final int LAYOUT_LISTITEMSELECTION = 16;

  private static final int LAYOUT_PARTBASELOADINGANDCONNECTIVITY = 17;

  private static final int LAYOUT_PARTNAVIGATIONDRAWER = 18;

  private static final int LAYOUT_PARTTOOLBARMAIN = 19;

  private static final int LAYOUT_PARTVERSIONSTRING = 20;

  private static final int LAYOUT_SWITCHCONFIGITEM = 21;

  /**
   * Maps an R.layout resource id to its local constant. The capacity of 21 matches the 21 entries
   * put in the static block, and SparseIntArray.get returns 0 for an absent key, which is why no
   * local constant may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // A layout missing from this table makes both getDataBinder overloads return null for it, even
    // if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_account_logged_in, LAYOUT_FRAGMENTACCOUNTLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_account_logged_out, LAYOUT_FRAGMENTACCOUNTLOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_brand_selection, LAYOUT_FRAGMENTBRANDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_category_selection, LAYOUT_FRAGMENTCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_men_card, LAYOUT_FRAGMENTMENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_men_card_login, LAYOUT_FRAGMENTMENCARDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_switch_config_dialog, LAYOUT_FRAGMENTSWITCHCONFIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.list_item_category_selection, LAYOUT_LISTITEMCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.list_item_menu, LAYOUT_LISTITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.list_item_my_account, LAYOUT_LISTITEMMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.list_item_page_indicator, LAYOUT_LISTITEMPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.list_item_selection, LAYOUT_LISTITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.part_base_loading_and_connectivity, LAYOUT_PARTBASELOADINGANDCONNECTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.part_navigation_drawer, LAYOUT_PARTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.part_toolbar_main, LAYOUT_PARTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.part_version_string, LAYOUT_PARTVERSIONSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.brivonex.hirmershopping.R.layout.switch_config_item, LAYOUT_SWITCHCONFIGITEM);
  }

  /**
   * Returns a new binding on every call and caches nothing. It returns null only for resource ids
   * this mapper does not know, and it throws for a known layout whose view carries a wrong or
   * missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 1 and enters the first case, while a resource id
    // not in the table yields 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check applies only to known layouts, so a view without a tag is accepted silently
    // when its layout belongs to another mapper.
    if(localizedLayoutId > 0) {
      // The tag does not choose the binding class; layoutId has already chosen it, and the tag
      // only has to equal the one string expected for that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is an error here, not a reason to return null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares the tag with the string
      // "layout/<name>_0", which is also the key used in InnerLayoutIdLookup, and on a mismatch it
      // throws an IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // For example, a view inflated from activity_main must carry exactly the tag
          // layout/activity_main_0, and a tag such as layout/activity_welcome_0 reaches the throw
          // below.
          if("layout/activity_main_0".equals(tag)) {
            // The binding is built directly on the given root view with the supplied component.
            return new ActivityMainBindingImpl(component, view);
          }
          // The tag is an Object, so a non-String tag also fails the equals check and lands here,
          // with its toString value in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLOGGEDIN: {
          if("layout/fragment_account_logged_in_0".equals(tag)) {
            return new FragmentAccountLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLOGGEDOUT: {
          if("layout/fragment_account_logged_out_0".equals(tag)) {
            return new FragmentAccountLoggedOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_logged_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDSELECTION: {
          if("layout/fragment_brand_selection_0".equals(tag)) {
            return new FragmentBrandSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSELECTION: {
          if("layout/fragment_category_selection_0".equals(tag)) {
            return new FragmentCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENCARD: {
          if("layout/fragment_men_card_0".equals(tag)) {
            return new FragmentMenCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENCARDLOGIN: {
          if("layout/fragment_men_card_login_0".equals(tag)) {
            return new FragmentMenCardLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_men_card_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWITCHCONFIGDIALOG: {
          if("layout/fragment_switch_config_dialog_0".equals(tag)) {
            return new FragmentSwitchConfigDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_switch_config_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORYSELECTION: {
          if("layout/list_item_category_selection_0".equals(tag)) {
            return new ListItemCategorySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMENU: {
          if("layout/list_item_menu_0".equals(tag)) {
            return new ListItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYACCOUNT: {
          if("layout/list_item_my_account_0".equals(tag)) {
            return new ListItemMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPAGEINDICATOR: {
          if("layout/list_item_page_indicator_0".equals(tag)) {
            return new ListItemPageIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_page_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTION: {
          if("layout/list_item_selection_0".equals(tag)) {
            return new ListItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTBASELOADINGANDCONNECTIVITY: {
          if("layout/part_base_loading_and_connectivity_0".equals(tag)) {
            return new PartBaseLoadingAndConnectivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_base_loading_and_connectivity is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNAVIGATIONDRAWER: {
          if("layout/part_navigation_drawer_0".equals(tag)) {
            return new PartNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTTOOLBARMAIN: {
          if("layout/part_toolbar_main_0".equals(tag)) {
            return new PartToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_toolbar_main is invalid. Received: " + tag);
        }
        // Within the switch, the case order carries no meaning, because each constant matches
        // exactly one case.
        case  LAYOUT_PARTVERSIONSTRING: {
          if("layout/part_version_string_0".equals(tag)) {
            return new PartVersionStringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_version_string is invalid. Received: " + tag);
        }
        // This is the last of the 21 cases; every local constant has a case that either returns or
        // throws, so none falls out of the switch.
        case  LAYOUT_SWITCHCONFIGITEM: {
          if("layout/switch_config_item_0".equals(tag)) {
            return new SwitchConfigItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_config_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known constant returns or throws above.
    return null;
  }

  /**
   * This multi-view overload never constructs a binding. It returns null in every path that does
   * not throw, including for layouts this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, a known layout only requires a tag; an unknown one is not
    // inspected at all.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining views in the array are never looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of throwing, and 0 is also the result for any tag that is not a
    // key.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/list_item_menu_0" returns R.layout.list_item_menu, while
    // "layout/list_item_menu_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key, and this check maps it to 0 before the Integer is
    // unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and they are returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.renvivex.mvplib.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is the reverse of BR: the entry at key k holds the name of the BR constant whose value is
   * k, so the two must change together.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 covers ids 0 through 6, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0, "_all", mirrors BR._all and is stored like any other name.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonColor");
      sKeys.put(2, "isVersionStringVisible");
      sKeys.put(3, "item");
      sKeys.put(4, "presenter");
      sKeys.put(5, "versionString");
      sKeys.put(6, "welcomeText");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, so a tag accepted there
   * resolves here to the same layout resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 21 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, and the capacity is set
     * to that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // A tag string that appears twice would keep only its later value, since HashMap.put
      // replaces the earlier mapping.
      sKeys.put("layout/activity_main_0", de.brivonex.hirmershopping.R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", de.brivonex.hirmershopping.R.layout.activity_welcome);
      sKeys.put("layout/fragment_account_logged_in_0", de.brivonex.hirmershopping.R.layout.fragment_account_logged_in);
      sKeys.put("layout/fragment_account_logged_out_0", de.brivonex.hirmershopping.R.layout.fragment_account_logged_out);
      sKeys.put("layout/fragment_brand_selection_0", de.brivonex.hirmershopping.R.layout.fragment_brand_selection);
      sKeys.put("layout/fragment_category_selection_0", de.brivonex.hirmershopping.R.layout.fragment_category_selection);
      sKeys.put("layout/fragment_men_card_0", de.brivonex.hirmershopping.R.layout.fragment_men_card);
      sKeys.put("layout/fragment_men_card_login_0", de.brivonex.hirmershopping.R.layout.fragment_men_card_login);
      sKeys.put("layout/fragment_switch_config_dialog_0", de.brivonex.hirmershopping.R.layout.fragment_switch_config_dialog);
      sKeys.put("layout/fragment_webview_0", de.brivonex.hirmershopping.R.layout.fragment_webview);
      sKeys.put("layout/fragment_welcome_0", de.brivonex.hirmershopping.R.layout.fragment_welcome);
      sKeys.put("layout/list_item_category_selection_0", de.brivonex.hirmershopping.R.layout.list_item_category_selection);
      sKeys.put("layout/list_item_menu_0", de.brivonex.hirmershopping.R.layout.list_item_menu);
      sKeys.put("layout/list_item_my_account_0", de.brivonex.hirmershopping.R.layout.list_item_my_account);
      sKeys.put("layout/list_item_page_indicator_0", de.brivonex.hirmershopping.R.layout.list_item_page_indicator);
      sKeys.put("layout/list_item_selection_0", de.brivonex.hirmershopping.R.layout.list_item_selection);
      sKeys.put("layout/part_base_loading_and_connectivity_0", de.brivonex.hirmershopping.R.layout.part_base_loading_and_connectivity);
      sKeys.put("layout/part_navigation_drawer_0", de.brivonex.hirmershopping.R.layout.part_navigation_drawer);
      sKeys.put("layout/part_toolbar_main_0", de.brivonex.hirmershopping.R.layout.part_toolbar_main);
      sKeys.put("layout/part_version_string_0", de.brivonex.hirmershopping.R.layout.part_version_string);
      // This is the last entry; its tag and resource id match the switch_config_item case in
      // getDataBinder.
      sKeys.put("layout/switch_config_item_0", de.brivonex.hirmershopping.R.layout.switch_config_item);
    }
  }
}

/*
 * Forms the top of the home response: an ordered list of widgets plus personalised data and a
 * config object, each in a public field.
 */
package com.symelix.android.models.NewHomePageModel;

import com.symelix.android.mvvm.countryavailablity.model.PersonalisedData;
import com.symelix.android.mvvm.tahlive.model.TahGlobalConfig;

import java.util.ArrayList;

/*
* This model class maps home page data response
* */
public class HomePageModel {
    public ArrayList<HomePageWidgetModel> widgets;
    public PersonalisedData personalized_data;
    public TahGlobalConfig tah_config;
}

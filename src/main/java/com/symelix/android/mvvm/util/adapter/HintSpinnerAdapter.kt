/*
 * A spinner adapter that treats the first item as a placeholder: item 0 is shown as hint text and
 * can't be selected, while the other items render as normal text. The selected view and the
 * drop-down rows each inflate layoutResId and fill its R.id.text TextView. Only the selected view
 * gets textColor.
 */
package com.symelix.android.mvvm.util.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.symelix.android.R

class HintSpinnerAdapter(context: Context, private val items: List<String>,
                         private val layoutResId: Int = R.layout.spinner_ui,
                         private val textColor: String = "#FF434343") :
        ArrayAdapter<String>(context, layoutResId, items) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(layoutResId, parent, false)
        val textView = view.findViewById<TextView>(R.id.text)!!
        // set hint style for first item
        if (position == 0)
            textView.hint = items[position]
        else
            textView.text = items[position]
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(layoutResId, parent, false)
        val textView = view.findViewById<TextView>(R.id.text)!!
        // textColor must be a string that Color.parseColor accepts, like the default "#FF434343",
        // or this line throws IllegalArgumentException.
        textView.setTextColor(Color.parseColor(textColor))
        if (position == 0)
            textView.hint = items[position]
        else
            textView.text = items[position]
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Position 0, the hint row, is disabled, so it can't be picked from the drop-down.
        return position != 0
    }
}

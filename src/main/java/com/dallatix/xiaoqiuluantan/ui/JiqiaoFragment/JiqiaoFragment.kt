/*
 * Lists piano scores from CenterLeftViewModel in a three-column grid and opens a tapped score in
 * PdfActivity. initView sets up the RecyclerView with a GridLayoutManager and a QupuListAdapter
 * built once from getPianoQupuList. It then loads a banner, which onDestroy removes by the same
 * name. The adapter inflates ItemQupuBinding rows, shows each score's name and sends its name and
 * path as intent extras.
 */
package com.dallatix.xiaoqiuluantan.ui.JiqiaoFragment

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.l_lib.base.BaseFragment
import com.lorlenor.edll.ui.tabcenterleft.CenterLeftViewModel
import com.lorlenor.edll.ui.tabcenterleft.Qupu
import com.dallatix.xiaoqiuluantan.R
import com.dallatix.xiaoqiuluantan.databinding.FragmentJiqiaoBinding
import com.dallatix.xiaoqiuluantan.databinding.ItemQupuBinding
import com.viterbi.basecore.ad.AdShowUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class JiqiaoFragment : BaseFragment<FragmentJiqiaoBinding>(){
    private val model: CenterLeftViewModel by viewModel()

    override fun initView() {
        // The !! throws if initView runs before the fragment's view has been created.
        view!!.findViewById<RecyclerView>(R.id.rcl_qupu).layoutManager = GridLayoutManager(context, 3)
        // The list is fetched once here, and the adapter keeps that reference with no way to be
        // updated afterwards.
        view!!.findViewById<RecyclerView>(R.id.rcl_qupu).adapter = QupuListAdapter(model.getPianoQupuList())
        AdShowUtils.getInstance().loadBannerAd(activity,"JiqiaoFragmentBanner",binding.layoutAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdShowUtils.getInstance().destroyBanner("JiqiaoFragmentBanner")
    }
    inner class QupuListAdapter(val qupuList: List<Qupu>) :
        RecyclerView.Adapter<QupuListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val item = ItemQupuBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(item)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position runs from 0 to getItemCount minus one, and getItemCount is qupuList.size,
            // so the index stays in bounds.
            val qupu = qupuList[position]
            with(holder) {
                item.tvQupuName.text = qupu.name
                // Opens the selected score in the PDF viewer
                itemView.setOnClickListener {
                    // The extra keys "name" and "path" must match the ones PdfActivity reads from
                    // its bundle.
                    startActivity(Intent(context, PdfActivity::class.java).apply {
                        putExtra("name", qupu.name)
                        putExtra("path", qupu.path)
                    })
                }
            }
        }

        override fun getItemCount(): Int {
            return qupuList.size
        }

        inner class ViewHolder(val item: ItemQupuBinding) : RecyclerView.ViewHolder(item.root)
    }

}

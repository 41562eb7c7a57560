/*
 * Shows a reticle preview whose layout depends on the device settings version. Both version views
 * start hidden. Each view item from the view model then reveals the matching version view, hides
 * the other and sets the maximum correctable distance label.
 */
package com.pelberio.drsconfigurator.ui.home.synchronisation.reticle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelberio.drsconfigurator.databinding.FragmentReticleBinding
import com.pelberio.drsconfigurator.ui.base.BaseFragment
import com.pelberio.drsconfigurator.ui.extensions.render
import com.pelberio.shared.ui.extensions.show

/**
 * Displays the reticle preview.
 */
class ReticlePreviewFragment : BaseFragment<ReticlePreviewViewModel>() {

    /**
     * Builds the view model from the application controller's shared state stream, event
     * dispatcher and providers.
     */
    override fun onCreateViewModel(): ReticlePreviewViewModel =
        with(applicationController) {
            ReticlePreviewViewModel(
                appState,
                eventDispatcher,
                navigationActionStream,
                reticleLineImageProvider,
                resourceProvider
            )
        }

    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentReticleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentReticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views stay hidden until the first view item arrives.
        binding.reticleViewV1.show(false)
        binding.reticleViewV2.show(false)

        viewModel.viewItem.render(this) {
            val reticle = it.reticle
            // Only one version view is visible at a time. The other is hidden on every emission,
            // so a change of settings version swaps them.
            if (reticle is ReticlePreviewViewModel.ReticleViewItem.V1) {
                binding.reticleViewV1.show(true)
                binding.reticleViewV1.render(reticle.value)
                binding.reticleViewV2.show(false)
            } else if (reticle is ReticlePreviewViewModel.ReticleViewItem.V2) {
                binding.reticleViewV2.show(true)
                binding.reticleViewV2.render(reticle.value)
                binding.reticleViewV1.show(false)
            }
            binding.maximumCorrectableDistance.text = it.maximumCorrectableDistanceText
        }
    }
}

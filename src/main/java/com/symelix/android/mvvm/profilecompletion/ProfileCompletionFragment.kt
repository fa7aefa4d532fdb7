package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ProfileCompletionFragment : BaseComposeFragment<ProfileCompletionViewModel>(), HeaderNavigationIcon {

    private val vm: ProfileCompletionViewModel by viewModels()
    /**
     * The base class reads viewModel, so it sees the same instance that vm holds.
     */
    override val viewModel: ProfileCompletionViewModel
        get() = vm

    var requestLocationPermission = false

    /**
     * These states are owned here and passed into the screen, so the fragment and the composable
     * read and write the same values.
     */
    var aniversaryFlag =
        mutableStateOf(false)

    var secondaryAniversaryFlag =
        mutableStateOf(false)

    var spouseBirthDayAniversaryFlag =
        mutableStateOf(false)

    var toastFlag = mutableStateOf(false)

    @Composable
    override fun renderScreen(padding: PaddingValues): Boolean {
        ProfileCompletionScreen(
            vm, padding,
            aniversaryFlag,
            secondaryAniversaryFlag,
            spouseBirthDayAniversaryFlag,
            toastFlag
        )
        return true
    }

    private fun openSampleImageScreen() {
        findNavController()
            .navigate(
                ProfileCompletionFragmentDirections.fragmentActionSampleImageScreen()
            )
    }

    private fun openProfilePictureScreen() {
        findNavController()
            .navigate(
                ProfileCompletionFragmentDirections.fragmentActionProfilePictureScreen()
            )
    }

    override fun onResume() {
        super.onResume()

        // This is a one-shot flag. Clearing it means only the first resume after it is set fetches
        // the location, not every later resume.
        if (requestLocationPermission) {
            vm.fetchIssueLocation()
            requestLocationPermission = false
        }
    }

    private fun openLocationScreen() {
        val locationSelectionScreen =
            ProfileCompletionFragmentDirections.fragmentActionLocationSelectionScreen(
                true
            )
        locationSelectionScreen.setResultKey("locationResult")
        findNavController().navigate(locationSelectionScreen)

        // The key must match the one given to setResultKey above. A result whose bundle has no
        // "key_parceable" entry leaves the location unchanged.
        setFragmentResultListener("locationResult") { _, bundle ->
            bundle.getParcelable<ToShowSearchData>("key_parceable")?.let { result ->
                vm.updateIssuedLocation(result)
            }

        }
    }

    private fun changeProtectedPhoneNumber() {
        // A null ISD code or number is sent as an empty string, because the navigation arguments
        // take non-null strings.
        findNavController().navigate(
            ProfileCompletionFragmentDirections.fragmentActionChangePhoneNumber(
                true,
                vm.contactModel.value.isdCode ?: "",
                vm.contactModel.value.contactNumber ?: ""
            )
        )
    }

    private fun openWhatsAppPermissionScreen() {
        WABottomSheetDialogFragment.newInstance(
            context,
            true,
            "Would you like to\n" +
                    "receive info on Whatsapp?",
            "WE HAVE A M2 ASSISTANT SERVICE, HOWEVER ANY TIME YOU’ LL HAVE A QUESTION, YOU CAN JUST WHATSAPP ME",
            "Yes",
            "No",
            "",
            "https://cdn.example/cms/qualifying-questions-assets/m2WaIcon.png",
            onPrimaryBtnClick = {
                vm.isWhatsAppPermissionAccepted.value = true
            },
            onSecondaryBtnClick = {
                vm.isWhatsAppPermissionAccepted.value = false
            }
        ).show(childFragmentManager, "WABottomSheetDialogFragment")
    }

    override fun home() {
        getNavigationRouter().returnToMainActivity(
            requireContext(),
            NavigationType.HOME
        )
    }

    override fun backNavigation() {
        // Back resets the account screen instead of popping the back stack.
        resetAccountScreen()
    }

    override fun cart() {
        getNavigationRouter().returnToMainActivity(
            requireContext(),
            NavigationType.CART
        )
    }

    override fun setupNavigation() {
        // Both collectors run in lifecycleScope, so they keep handling events until the fragment
        // is destroyed.
        vm.ppToPR.onEach { navigateTo ->
            val action = when (navigateTo) {
                ProfilePictureNavigationOption.OPEN_SAMPLE_IMAGE_SCREEN -> {
                    openSampleImageScreen()
                }

                ProfilePictureNavigationOption.OPEN_PROFILE_PIC_SCREEN -> {
                    openProfilePictureScreen()
                }

                ProfilePictureNavigationOption.OPEN_WHATSAPP_PERMISSION_SCREEN -> {
                    openWhatsAppPermissionScreen()
                }
            }
        }.launchIn(lifecycleScope)

        vm.pnToME.onEach { navigateTo ->
            val action = when (navigateTo) {
                PersonalNameNavigationOption.OPEN_LOCATION_SCREEN -> {
                    openLocationScreen()
                }

                PersonalNameNavigationOption.CHANGE_PHONE_NUMBER -> {
                    changeProtectedPhoneNumber()
                }

                PersonalNameNavigationOption.OPEN_RING_SIZE_SELECTION_SCREEN -> {
                    openRingSizeScreenSelection()
                }

            }
        }.launchIn(lifecycleScope)
    }

    var rsInitialRingSize = RingProductModel()

    private fun openRingSizeScreenSelection() {

        // The mode is set before navigating because its JSON encoding is passed as a navigation
        // argument.
        vm.ringSizeSelectionMode.value = RingSizeSelectionContract.Mode.MANUAL

        findNavController().navigate(
            ProfileCompletionFragmentDirections.fragmentActionProfileCompletionToRingSizeScreen(
                rsProductModel = rsInitialRingSize.parcelize(),
                vm.ringSizeSelectionMode.value.encodeDecodeJson(),
                toRSSModeEnableRSS = true
            )
        )
        // Only the latest result is kept: the map is cleared first and refilled only when the
        // returned size is not blank. The label, userEditedRingSize and ringEditFlag are updated
        // whether or not a size came back.
        setFragmentResultListener("selectRingSize") { key, bundle ->
            val rsFinalRingSize =
                bundle.getParcelable<ParcelableProductModel>("productModelKey")?.unparcelize()
            vm.ringSizeValueLbl.value = "US ${rsFinalRingSize?.sizeDetail}"
            vm.ringSizeIdWiseSelected.clear()
            if (!rsFinalRingSize?.sizeDetail.isNullOrBlank()) {
                vm.ringSizeIdWiseSelected.put(
                    rsFinalRingSize?.productId.toString(),
                    rsFinalRingSize?.sizeDetail ?: ""
                )
            }
            vm.userEditedRingSize = true
            vm.ringEditFlag.value = false
        }
    }

}

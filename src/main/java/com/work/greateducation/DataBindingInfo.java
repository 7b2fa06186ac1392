/*
 * Empty class marked with BindingBuildInfo for the data-binding build step.
 */
package com.work.greateducation;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}

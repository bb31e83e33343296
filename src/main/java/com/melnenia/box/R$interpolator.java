/*
 * Maps interpolator names to four IDs, 2131427328 (0x7F0B0000) through 2131427331, for
 * AnimationUtils.loadInterpolator.
 */
package com.melnenia.box;

public final class R$interpolator
{
    public final static int mtrl_fast_out_linear_in = 2131427328;

    public final static int mtrl_fast_out_slow_in = 2131427329;

    public final static int mtrl_linear = 2131427330;

    public final static int mtrl_linear_out_slow_in = 2131427331;
}

// Заглушка SDK рекламы: к рекламному сервису не обращается.
package com.google.android.gms.ads.reward;

public class RewardItem
{
}

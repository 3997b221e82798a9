/*
 * Turns each travel path of a rideshare RouteMeansResult into a RideshareOption. The option's
 * cost, timing, referral links and provider details come from the path, its first
 * automobile-rental trip leg and the RouteMeans. A path that cannot yield an option is logged and
 * skipped, so it does not fail the whole result. The nested CostCurrency enum maps a currency
 * proto number to an ISO code string.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeansProvider;
import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.CurrencyProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/**
 * Transforms a single rideshare meansResult into a collection of rideshare options {@see RideshareOption}.
 */
public class RideshareResultAdapter {

    public RideshareResultAdapter() {
    }

    public Collection<RideshareOption> extractRideshareOptions(RouteMeansResult meansResult) {
        // The method always returns a new list, which is empty when no path yields an option.
        ParamUtil.validateParamNotNull(meansResult);
        Collection<RideshareOption> rideshareOptions = new ArrayList<>();
        // Build rideshare options from each of the travel paths in this meansResult
        for (TravelPath path : meansResult.getPaths()) {
            RideshareOption rideshareOption = null;
            try {
                // An IllegalArgumentException from building one option is caught, so the remaining
                // paths are still processed.
                rideshareOption = extractRideshareOption(path, meansResult.getMeans());
            } catch (IllegalArgumentException e) {
                L.e("error building rideshare option for path " + path);
            }
            // extractRideshareOption returns null for a path it rejects, and the catch also leaves
            // it null, so both cases are dropped here.
            if (rideshareOption != null) {
                rideshareOptions.add(rideshareOption);
            }
        }
        return rideshareOptions;
    }

    private RideshareOption extractRideshareOption(TravelPath path, RouteMeans means) {
        RideshareOption rideshareOption = null;
        // Only the first automobile-rental leg is read, and it must carry a web referral URL;
        // otherwise the method logs and returns null.
        TripLeg rideshareTripLeg = path.getFirstTripLegOfType(Common.VehicleType.AUTOMOBILE_RENTAL);
        if (rideshareTripLeg == null) {
            L.e("could not extract rideshare option: path does not have any rideshare trip legs");
        } else if (!rideshareTripLeg.hasWebReferralUrl()) {
            L.e("could not extract rideshare option: the first trip leg does not have a request url");
        } else {
            String description = path.getDescription();
            RideshareOption.Builder builder = new RideshareOption.Builder(description);
            if (means.hasImage(RouteMeans.ImageType.REGULAR)) {
                builder.productImageUri(means.getImage(RouteMeans.ImageType.REGULAR));
            }
            // The provider is looked up by the path description, the same string that names the
            // option; without a match, the tag line and capacity stay unset.
            RouteMeansProvider provider = means.getProvider(description);
            if (provider != null) {
                if (provider.hasTagLine()) {
                    builder.productDescription(provider.getTagLine());
                }
                if (provider.hasCapacity()) {
                    builder.passengerCapacity(provider.getCapacity());
                }
            }
            // Cost and surge multiplier are set together, and only when the path has an average
            // cost.
            if (path.hasAverageCost()) {
                builder.cost(path.getAverageCost(), path.getCostCurrency())
                        .surgeMultiplier(path.getSurgeMultiplier());
            }
            // Total trip time comes in seconds and Duration takes milliseconds, so 600 s becomes
            // 600000 ms.
            Duration durationToArrival = new Duration(TimeUnit.SECONDS.toMillis(path.getTotalTripTimeSeconds()));
            builder.durationInfo(durationToArrival,
                    path.getInitialWaitTimeSeconds(), path.getTravelEnd());
            builder.webReferralUri(rideshareTripLeg.getWebReferralUrl());
            // The web referral URL is always set because it was required above; the app referral
            // URL is optional.
            if (rideshareTripLeg.hasAppReferralUrl()) {
                builder.appReferralUri(rideshareTripLeg.getAppReferralUrl());
            }
            builder.installRedirectUrl(means.getInstallRedirectUrl());
            builder.appPackageName(means.getAppPackageName());
            rideshareOption = builder.build();
        }

        return rideshareOption;
    }

    /**
     * The currency of a path cost: the survey service sends it as a {@link CurrencyProto.Currency}
     * number, and {@link #value()} gives its ISO 4217 code.
     */
    public enum CostCurrency {
        USD(CurrencyProto.Currency.Currency_USD);

        private final CurrencyProto.Currency mProtoCurrency;

        CostCurrency(CurrencyProto.Currency protoCurrency) {
            mProtoCurrency = protoCurrency;
        }

        /**
         * @throws IllegalArgumentException for a number no currency has
         */
        public static CostCurrency parseFromProto(int number) {
            // Scans the constants and compares each one's proto number with the given number.
            for (CostCurrency currency : values()) {
                if (currency.mProtoCurrency.getNumber() == number) {
                    return currency;
                }
            }
            throw new IllegalArgumentException("unknown cost currency " + number);
        }

        public String value() {
            return name();
        }
    }
}

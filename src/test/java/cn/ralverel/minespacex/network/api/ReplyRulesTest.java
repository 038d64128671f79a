/*
 * Drives the account API's reply handling without a network. Raw reply strings are fed straight
 * into the callback from buildNetworkCallBack, Response.builder parses single replies for the
 * token check, and MineSpaceUserMetaX.builder parses a user meta object. Outcomes are collected in
 * call order, so each test reads as a table of inputs against results.
 */
package cn.ralverel.minespacex.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.network.MineSpaceNetwork;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;

/** The rules the account jobs rest on: the reply envelope, token validity, the user meta. */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {

    @Test
    public void repliesThatAreEmptyOrNotAnEnvelopeFailAndOthersReachTheResolver() {
        // Holds request states from the callback and codes from the resolver in one list, so their
        // order is checked too.
        List<Object> seen = new ArrayList<>();
        APIRequestCallBack<Void, Void> callBack = new APIRequestCallBack<Void, Void>() {
            @Override
            public void onSuccess(RequestStates requestState, Void object, Void extra) {
                seen.add(requestState);
            }

            @Override
            public void onFailed(RequestStates requestState, Exception error) {
                seen.add(requestState);
            }
        };
        // The resolver receives only replies that parse as an envelope with a code, and records
        // that code.
        MineSpaceNetwork.INetworkCallBack network = MineSpaceAPI.buildNetworkCallBack(callBack, response -> seen.add(response.getCode()));
        // An empty body fails as RESOLVING_FAILED, while non-JSON and JSON without a code both
        // fail as PARSE_FAILED.
        network.onSuccess("");
        network.onSuccess("<html>");
        network.onSuccess("{\"message\":\"no code\"}");
        // It has a code, so it reaches the resolver even though it carries errors.
        network.onSuccess("{\"code\":200001,\"errors\":{\"password\":\"wrong\"}}");
        // A transport failure passes its state straight to onFailed.
        network.onFailure(RequestStates.REQUEST_FAILED);
        assertEquals(List.of(RequestStates.RESOLVING_FAILED, RequestStates.PARSE_FAILED, RequestStates.PARSE_FAILED, 200001,
                RequestStates.REQUEST_FAILED), seen);
    }

    @Test
    public void onlyAnEffectiveOrUnrelatedCodeCountsAsAnEffectiveToken() {
        // The last case, 0, matches none of the token codes.
        int[] codes = {TokenAPI.CODE_PARAM_MUST_BE_NUMBER, TokenAPI.CODE_TOKEN_OR_USER_NOT_FOUND, TokenAPI.CODE_TOKEN_IS_EFFECTIVE,
                TokenAPI.CODE_TOKEN_IS_OUT_OF_DATE, 0};
        boolean[] effective = {false, false, true, false, true};
        for (int i = 0; i < codes.length; i++) {
            // Each code is wrapped in a minimal reply. Only CODE_TOKEN_IS_EFFECTIVE and the
            // unrelated 0 give true.
            assertEquals("code " + codes[i], effective[i], MineSpaceAPI.Response.builder("{\"code\":" + codes[i] + "}").isTokenEffective());
        }
    }

    @Test
    public void userMetaGivesLevelsSignAndProState() {
        // Current local time in the meta's format, so lastCheckTime falls today and the user
        // counts as signed.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Template with check time, level, pro end date and the level 6 threshold left open;
        // levels maps each level to the experience it needs.
        String meta = "{\"userId\":3,\"exp\":260,\"coins\":40,\"pro\":1,\"banned\":0,\"birthday\":\"0000-00-00\",\"lastCheckTime\":\"%s\","
                + "\"continueCheckDays\":4,\"totalCheckTime\":9,\"level\":%d,\"proTime\":\"%s\",\"levels\":{\"1\":0,\"2\":50,\"3\":200,\"4\":500,\"5\":1000,\"6\":%s}}";

        MineSpaceUserMetaX signedPro = MineSpaceUserMetaX.builder(String.format(meta, now, 3, "2099-12-31", "2000"));
        // At level 3 the next threshold is that of level 4, 500.
        assertEquals(500, signedPro.getNextLevelExp());
        assertEquals(4, signedPro.getContinueCheckTime());
        assertEquals(9, signedPro.getTotalCheckTime());
        assertTrue(signedPro.isSigned());
        assertTrue(signedPro.isPro() && !signedPro.isProOutOfDate());

        MineSpaceUserMetaX topLevel = MineSpaceUserMetaX.builder(String.format(meta, "2020-01-01 08:00:00", 6, "2020-01-01", "2000"));
        // Level 6 has no next entry, so the user's own exp, 260, is returned.
        assertEquals(260, topLevel.getNextLevelExp());
        assertFalse(topLevel.isSigned());
        assertTrue(topLevel.isProOutOfDate());

        // A non-numeric level 6 value gives -1 even for a level 3 user, whose next threshold is
        // numeric.
        assertEquals(-1, MineSpaceUserMetaX.builder(String.format(meta, now, 3, "2099-12-31", "\"x\"")).getNextLevelExp());
    }
}

/*
 * Answers a context-list query by passing the request to a new GcssQuerySystemHelper and returning
 * its getContextList result unchanged.
 */
package isf.domain.gcss;

import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;

public class GcssGetContextListQueryService implements Service{

    @Override
        public Result execute(Request request) throws BusinessRuleException, Exception {
        Result result = null;
        result=(new GcssQuerySystemHelper()).getContextList(request);
        return result;
    }
    
}

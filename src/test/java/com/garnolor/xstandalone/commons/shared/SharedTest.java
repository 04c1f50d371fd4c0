/*
 * Tests shared transfer objects and helpers. It covers notification keys and attributes, service
 * call errors, and the template model's type checks, attributes, names and ids. It also covers the
 * enablement and selection copy helpers, a table filter's starting state and XSRF token lifetimes.
 * Small nested subclasses stand in where a test needs a concrete type.
 */
package com.garnolor.xstandalone.commons.shared;

import com.garnolor.xstandalone.commons.shared.notification.MessageType;
import com.garnolor.xstandalone.commons.shared.notification.NotificationMessage;
import com.garnolor.xstandalone.commons.shared.to.ServiceCallTO;
import com.garnolor.xstandalone.commons.shared.to.filters.OperandTO;
import com.garnolor.xstandalone.commons.shared.to.filters.SqlConditionFilterOperandTO;
import com.garnolor.xstandalone.commons.shared.to.filters.TableColumnFilterTO;
import com.garnolor.xstandalone.commons.shared.to.filters.TableFilterTO;
import com.garnolor.xstandalone.commons.shared.to.filters.TableOrderTO;
import com.garnolor.xstandalone.commons.shared.to.templates.BaseContentContainerTO;
import com.garnolor.xstandalone.commons.shared.to.templates.BaseLayoutObjectTO;
import com.garnolor.xstandalone.commons.shared.to.templates.PartNamesParser;
import com.garnolor.xstandalone.commons.shared.to.templates.content.BaseContentObjectTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.HeaderBodyContentObjectTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TCFieldGridTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TCLabelTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TCRowGridTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TemplateColumnTO;
import com.garnolor.xstandalone.commons.shared.to.templates.content.TreeElementTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.EnablementTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.TCountConstraintTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.TSelectionModelTO;
import com.garnolor.xstandalone.commons.shared.to.templates.elements.TSelectionType;
import com.garnolor.xstandalone.commons.shared.to.templates.layout.TLHorizontalPanelTO;
import com.garnolor.xstandalone.commons.shared.to.templates.layout.TLSplitMasterTO;
import com.garnolor.xstandalone.commons.shared.to.templates.layout.TLTableRowTO;
import com.garnolor.xstandalone.commons.shared.xsrf.ExpiringXsrfToken;
import com.garnolor.xstandalone.commons.shared.xsrf.XsrfTokenInfo;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SharedTest {

    @Test
    public void notificationsCarryKeysAndAttributes() {
        AtcAttributes attributes = new AtcAttributes();
        attributes.getAttributes().put("row", 7);
        // attributes takes over the "row" entry of the AtcAttributes, and setAttribute chains to
        // add "table", giving the two names counted below.
        NotificationMessage first = NotificationMessage.create(MessageType.ERROR, "E1", "failed", "anna", true)
                .attributes(attributes).setAttribute("table", "T1");
        NotificationMessage second = NotificationMessage.create(MessageType.ERROR, "E1", "failed", "anna", true);
        // Each create takes the next unique key, so two calls in a row differ by one.
        assertEquals(first.getUniqueKey() + 1, second.getUniqueKey());
        assertEquals(7, first.getAttribute("row"));
        assertEquals(2, first.getAtributeNames().size());
        assertTrue(first.isAllowFlash());
        // from rebuilds a message with a given unique key, so the copy can equal first once its
        // attributes match.
        NotificationMessage copy = NotificationMessage.from(MessageType.ERROR, "E1", "failed", "anna", true, true, first.getUniqueKey());
        copy.attributes(Collections.<String, Object>singletonMap("row", 7));
        // Equality covers attributes: with only "row" set the copy differs, and after "table" is
        // added it equals first and hashes the same.
        assertNotEquals(first, copy);
        copy.setAttribute("table", "T1");
        assertEquals(first, copy);
        assertEquals(first.hashCode(), copy.hashCode());
        // second differs from first both in its unique key and in holding "7" as a String rather
        // than the Integer 7.
        second.setAttribute("row", "7").setAttribute("table", "T1");
        assertNotEquals(first, second);
    }

    @Test
    public void serviceCallErrors() {
        ServiceCallTO<String> result = new ServiceCallTO<>();
        // Warnings and background sending are not errors.
        result.setWarning(true);
        result.setSentToBackground(true);
        assertFalse(result.isError());
        // An empty description already makes the call an error, so only its presence is expected
        // to matter.
        result.setErrorDescription("");
        assertTrue(result.isError());
        ServiceCallTO<String> denied = new ServiceCallTO<>();
        denied.setPermissionError(true);
        // A permission error, and a call built from a single String, are errors too.
        assertTrue(denied.isError() && new ServiceCallTO<>("failed").isError());
    }

    /**
     * Grid overrides nothing, so its requiresHeaderBodyLayout result below comes from
     * HeaderBodyContentObjectTO.
     */
    private static class Grid extends HeaderBodyContentObjectTO {
        private static final long serialVersionUID = 1L;
    }

    @Test
    public void templateModel() {
        TreeElementTO tree = new TreeElementTO();
        tree.setElement(new TCRowGridTO());
        // The tree element answers for its wrapped TCRowGridTO: asClass returns it for any of its
        // supertypes and null otherwise, and isOfClass follows the same hierarchy.
        assertNotNull(tree.asClass(HeaderBodyContentObjectTO.class));
        assertTrue(tree.isOfClass(BaseContentObjectTO.class) && tree.isOfClass(TCRowGridTO.class));
        assertNull(tree.asClass(TCLabelTO.class));
        assertFalse(tree.isOfClass(BaseLayoutObjectTO.class));

        BaseLayoutObjectTO panel = new TLHorizontalPanelTO();
        // The names "Classes" and "PARTS" are matched regardless of case and stored as their own
        // properties, a blank name is dropped, and only "Width" stays in the map.
        panel.addAttribute("Classes", "wide");
        panel.addAttribute("PARTS", "a,b");
        panel.addAttribute("Width", "10");
        panel.addAttribute(" ", "ignored");
        assertEquals("wide", panel.getClasses());
        assertEquals("a,b", panel.getParts());
        assertEquals(Collections.singletonMap("Width", "10"), panel.getAttributes());

        TemplateColumnTO column = new TemplateColumnTO();
        // A "sys:" prefix is rewritten, so "sys:ID" becomes "__sys_ct_ID"; a name without the
        // prefix is kept.
        column.setName("sys:ID");
        assertEquals("__sys_ct_ID", column.getName());
        column.setName("NAME");
        assertEquals("NAME", column.getName());
        // Parsing trims the parts and drops empty ones, so " a, ,b," gives a and b; parseAsSet
        // also drops the repeated a.
        assertArrayEquals(new String[] {"a", "b"}, PartNamesParser.parse(" a, ,b,"));
        assertEquals(2, PartNamesParser.parseAsSet("a,b,a").size());

        BaseContentContainerTO row = new TLTableRowTO();
        BaseContentContainerTO master = new TLSplitMasterTO();
        // Both ids are read as a number after their first two characters, and the one made right
        // after the row must be one higher even though the container types differ.
        assertEquals(Long.parseLong(row.getUniqueId().substring(2)) + 1, Long.parseLong(master.getUniqueId().substring(2)));
        assertTrue(row.getUniqueId().startsWith("TL"));

        assertTrue(new Grid().requiresHeaderBodyLayout() && new TCFieldGridTO().requiresHeaderBodyLayout());
        assertFalse(new TCLabelTO().requiresHeaderBodyLayout());
    }

    @Test
    public void enablementAndSelectionAreCopied() {
        TCountConstraintTO selection = new TCountConstraintTO();
        selection.setMin(1);
        selection.setMax(5);
        EnablementTO src = new EnablementTO();
        src.setSelection(selection);
        src.setModes(new String[] {"EDIT"});
        EnablementTO out = new EnablementTO();
        TCountConstraintTO count = new TCountConstraintTO();
        out.setCount(count);
        // copyTo gives out a new selection with the same bounds and keeps out's count because src
        // sets none. It shares src's modes array rather than copying it.
        EnablementTO.copyTo(src, out);
        assertNotSame(selection, out.getSelection());
        assertEquals(Integer.valueOf(1), out.getSelection().getMin());
        assertEquals(Integer.valueOf(5), out.getSelection().getMax());
        assertSame(count, out.getCount());
        assertSame(src.getModes(), out.getModes());

        TSelectionModelTO model = new TSelectionModelTO();
        model.setType(TSelectionType.MULTI);
        TSelectionModelTO copy = new TSelectionModelTO();
        TSelectionModelTO.copyTo(model, copy);
        assertEquals(TSelectionType.MULTI, copy.getType());
    }

    /**
     * Op, Column and Filter only bind the generic parameters; Filter also supplies empty column
     * filter and order arrays.
     */
    private static class Op extends OperandTO<String, String, String> {
        private static final long serialVersionUID = 1L;
    }

    private static class Column extends TableColumnFilterTO<String, String, String, Op> {
        private static final long serialVersionUID = 1L;
    }

    private static class Filter extends TableFilterTO<Long, String, String, String, SqlConditionFilterOperandTO<String, String>,
            TableOrderTO<String>, Op, Column> {
        private static final long serialVersionUID = 1L;

        @Override
        protected Column[] emptyTableColumnFilters() {
            return new Column[0];
        }

        @Override
        @SuppressWarnings("unchecked")
        protected TableOrderTO<String>[] emptyTableOrders() {
            return new TableOrderTO[0];
        }
    }

    @Test
    public void tableFilterStartsWithEmptyConditionsAndOrders() {
        // A new filter must start unused, with empty arrays, no SQL values or ids, and its SQL
        // conditions not joined by OR.
        Filter filter = new Filter();
        assertEquals(0, filter.getAndConditions().length);
        assertEquals(0, filter.getOrders().length);
        assertNull(filter.getSqlConditionValues());
        assertNull(filter.getIds());
        assertFalse(filter.isUsed() || filter.isSqlConditionsJoinedByOr());
    }

    @Test
    public void xsrfTokensExpire() {
        // The lifetime is in milliseconds: right after creation at most 60000 and more than 50000
        // must remain, which leaves ten seconds of slack for a slow run.
        XsrfTokenInfo info = new XsrfTokenInfo("t", 60000);
        assertFalse(info.isExpired());
        assertTrue(info.getRemainingTime() <= 60000 && info.getRemainingTime() > 50000);
        // A lifetime of zero is expired at once.
        assertTrue(new XsrfTokenInfo("t", 0).isExpired());
        ExpiringXsrfToken token = new ExpiringXsrfToken("v", 5000);
        assertEquals("v", token.getToken());
        assertEquals(5000, token.getExpireAfterMillis());
    }
}

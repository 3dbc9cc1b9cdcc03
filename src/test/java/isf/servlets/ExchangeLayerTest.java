/*
 * Tests the generated exchange-layer classes in both directions. Request classes are built from a
 * parsed DOM and read typed Long, Date and String values. Result classes serialize their items
 * through toString. Extended requests write their adds and changes back and return them from
 * toResult. validateMandatoryFields and the constructors' parse errors report the field by name in
 * quotes. MENU is reused as a text value so that the CDATA, escaped and round-trip paths are all
 * checked against the same string.
 */
package isf.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.servlets.gcss.*;
import isf.xml.XMLHelper;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The XML mapping of the exchange layer, through the generated request and result classes.
 */
public class ExchangeLayerTest {

	/**
	 * An XML document carried as plain text inside another element, so reading it must give back
	 * these exact characters whatever the embedding.
	 */
	private static final String MENU = "<?xml version=\"1.0\"?><content><item a=\"1\"/></content>";

	private static Document doc(String xml) {
		// Every request in these tests is constructed from the DOM parsed here, so malformed XML
		// would fail before any exchange-layer code runs.
		return XMLHelper.stringToDOM(xml);
	}

	/** Elements, attributes and inner text (escaped or CDATA) come in typed; absent is null. */
	@Test
	public void requestReadsEveryKindOfValue() throws Exception {
		// The padded " 7 " reads as 7, 2024-02-29 is a leap day that must parse, and
		// last_assignment_date is absent so its getter must answer null.
		GcssUserFunctionalGroupInsertExtendedRequestDOMImpl groups = new GcssUserFunctionalGroupInsertExtendedRequestDOMImpl(doc(
				"<content><gcss_user_functional_group><user_id> 7 </user_id><functional_group_id>3</functional_group_id>"
				+ "<assignment_date>2024-02-29</assignment_date></gcss_user_functional_group></content>"));
		IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup group = groups.getGcssUserFunctionalGroup(0);
		assertEquals(Long.valueOf(7), group.getUserId());
		// Formatting back with yyyy-MM-dd compares only the calendar day rather than a Date
		// instance.
		assertEquals("2024-02-29", new SimpleDateFormat("yyyy-MM-dd").format(group.getAssignmentDate()));
		assertNull(group.getLastAssignmentDate());

		// The menu element carries an empty dummy attribute, and dtd is an empty element.
		GcssProfileUpdateUserMenuRequestDOMImpl profiles = new GcssProfileUpdateUserMenuRequestDOMImpl(doc(
				"<content><gcss_profileUpdateMenu><profile_id>7</profile_id><dtd/>"
				+ "<menu dummy=\"\"><![CDATA[" + MENU + "]]></menu></gcss_profileUpdateMenu></content>"));
		assertEquals(MENU, profiles.getGcssProfileUpdateMenu(0).getMenu());
		// An empty element reads as "" rather than null, and the next call shows validation
		// accepts it.
		assertEquals("", profiles.getGcssProfileUpdateMenu(0).getDtd());
		profiles.validateMandatoryFields();

		// Menu is built with both flags false here: its inner text is read all the same.
		GcssCompanyMenuUpdateExtendedRequestDOMImpl menus = new GcssCompanyMenuUpdateExtendedRequestDOMImpl(doc(
				"<content><gcss_company_menu><company_id>1</company_id><menu>&lt;?xml version=\"1.0\"?&gt;"
				+ "&lt;content&gt;&lt;item a=\"1\"/&gt;&lt;/content&gt;</menu></gcss_company_menu>"
				+ "<gcss_company_menu><company_id>2</company_id></gcss_company_menu></content>"));
		// Entity-escaped text must decode to the same string that the CDATA form gave.
		assertEquals(MENU, menus.getGcssCompanyMenu(0).getMenu());
		// The second item has no menu element, so its value is null.
		assertNull(menus.getGcssCompanyMenu(1).getMenu());
	}

	/** Results serialize each add and remove, with values, attributes and dates. */
	@Test
	public void resultWritesItemsAsAddedAndRemoved() throws Exception {
		// Ids 1 to 3 are added, and removeGcssServer(1) uses a zero-based index, so it drops id 2
		// and leaves 1 and 3.
		GcssServerResultDOMImpl servers = new GcssServerResultDOMImpl();
		for (long id = 1; id <= 3; id++) {
			IGcssServerResult.GcssServer server = new IGcssServerResult.GcssServer();
			server.setServerId(Long.valueOf(id));
			servers.addGcssServer(server);
		}
		servers.removeGcssServer(1);
		assertEquals("<content><gcss_server><server_id>1</server_id></gcss_server>"
				+ "<gcss_server><server_id>3</server_id></gcss_server></content>", servers.toString());

		// Values in this block are written as attributes, and MAX_NUM_RETURNED_ROWS of 0 must
		// still appear.
		IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY block = new IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY();
		block.setMAXNUMRETURNEDROWS(Long.valueOf(0));
		block.setNUMRETURNEDROWS(Long.valueOf(2));
		IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY.Row row = new IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY.Row();
		// A java.sql.Date and a java.util.Date both serialize as yyyy-MM-dd.
		row.setCREATEDATE(java.sql.Date.valueOf("2024-01-31"));
		row.setUPDATEDATE(new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-01"));
		row.setAUTHORITYID("A");
		block.addRow(row);
		// A row with no values set serializes as an empty Row element with no attributes.
		block.addRow(new IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY.Row());
		GcssGetSessionAuthorityListResultDOMImpl list = new GcssGetSessionAuthorityListResultDOMImpl();
		list.setGCSSSESSIONAUTHORITY(block);
		// Set after the block is attached to the list, yet SERVER_ID="3" appears in the output, so
		// toString reflects the row as it stands when called.
		row.setSERVERID(Long.valueOf(3));
		assertEquals("<content><GCSS_SESSION_AUTHORITY MAX_NUM_RETURNED_ROWS=\"0\" NUM_RETURNED_ROWS=\"2\">"
				+ "<Row AUTHORITY_ID=\"A\" CREATE_DATE=\"2024-01-31\" SERVER_ID=\"3\" UPDATE_DATE=\"2024-02-01\"/>"
				+ "<Row/></GCSS_SESSION_AUTHORITY></content>", list.toString());
	}

	/** An extended request reads back its adds and shows adds, removes and changes in toResult. */
	@Test
	public void extendedRequestWritesThroughToItsDocument() throws Exception {
		// Starts from an empty content element, so every item comes from the adds below.
		GcssCompanyInsertExtendedRequestDOMImpl companies = new GcssCompanyInsertExtendedRequestDOMImpl(doc("<content/>"));
		String[] names = {"a", "b", "c"};
		for (int i = 0; i < names.length; i++) {
			IGcssCompanyInsertExtendedRequest.GcssCompany company = new IGcssCompanyInsertExtendedRequest.GcssCompany();
			company.setName(names[i]);
			companies.addGcssCompany(company);
		}
		// Removes "a", so index 0 is now "b", which is renamed b2; the count becomes 2 and "c"
		// moves to index 1.
		companies.removeGcssCompany(0);
		companies.getGcssCompany(0).setName("b2");
		companies.validateMandatoryFields();
		assertEquals(2, companies.getGcssCompanyCount());
		assertEquals("c", companies.getGcssCompany(1).getName());
		assertEquals("<content><gcss_company><name>b2</name></gcss_company>"
				+ "<gcss_company><name>c</name></gcss_company></content>", companies.toResult().toString());

		GcssCompanyMenuInsertExtendedRequestDOMImpl menus = new GcssCompanyMenuInsertExtendedRequestDOMImpl(doc(
				"<content><gcss_company_menu><company_id>4</company_id></gcss_company_menu></content>"));
		menus.getGcssCompanyMenu(0).setMenu(MENU);
		// Reparsing the toResult text checks that the menu survives escaping on output and that
		// the untouched company_id is kept.
		GcssCompanyMenuInsertExtendedRequestDOMImpl again = new GcssCompanyMenuInsertExtendedRequestDOMImpl(
				doc(menus.toResult().toString()));
		assertEquals(MENU, again.getGcssCompanyMenu(0).getMenu());
		assertEquals(Long.valueOf(4), again.getGcssCompanyMenu(0).getCompanyId());
	}

	/** Validation names the first null mandatory value at any depth; "" is present, no item is valid. */
	@Test
	public void validationNamesMissingMandatoryValue() throws Exception {
		// A request with no items has nothing to check and passes.
		new GcssServerInsertRequestDOMImpl(doc("<content/>")).validateMandatoryFields();
		// The first server is complete, and the second's empty name counts as present, so the
		// missing ip_address is the one reported.
		assertMissing("ip_address", new GcssServerInsertRequestDOMImpl(doc("<content><gcss_server><name>a</name>"
				+ "<ip_address>x</ip_address></gcss_server><gcss_server><name/></gcss_server></content>")));
		// menu is absent while the other fields are present.
		assertMissing("menu", new GcssProfileUpdateUserMenuRequestDOMImpl(doc(
				"<content><gcss_profileUpdateMenu><profile_id>7</profile_id><dtd/></gcss_profileUpdateMenu></content>")));
		// A blank Long stands for null.
		assertMissing("server_id", new GcssServerDeleteRequestDOMImpl(doc(
				"<content><gcss_server><server_id> </server_id></gcss_server></content>")));

		// The item is built in code with only company_id set, so customization is null until it is
		// set to "", which then passes.
		GcssCompanyCustomizationInsertExtendedRequestDOMImpl customizations = new GcssCompanyCustomizationInsertExtendedRequestDOMImpl(doc("<content/>"));
		IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization customization = new IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization();
		customization.setCompanyId(Long.valueOf(1));
		customizations.addGcssCompanyCustomization(customization);
		assertMissing("customization", customizations);
		customization.setCustomization("");
		customizations.validateMandatoryFields();
	}

	/** A Long or Date that does not parse fails the request, naming the field. */
	@Test
	public void badLongAndDateAreNamed() {
		try {
			// "12a" is not a Long, and the failure comes from the constructor itself.
			new GcssServerDeleteRequestDOMImpl(doc("<content><gcss_server><server_id>12a</server_id></gcss_server></content>"));
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("'server_id'") >= 0);
		}
		try {
			// February 30 is rejected, so date parsing does not roll over into March.
			new GcssUserFunctionalGroupInsertExtendedRequestDOMImpl(doc("<content><gcss_user_functional_group>"
					+ "<assignment_date>2024-02-30</assignment_date></gcss_user_functional_group></content>"));
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("'assignment_date'") >= 0);
		}
	}

	/**
	 * Passes only if validation throws MissingMandatoryFieldException and its message names the
	 * field in single quotes.
	 */
	private static void assertMissing(String field, IValidable request) throws Exception {
		try {
			request.validateMandatoryFields();
			fail("no missing " + field);
		} catch (MissingMandatoryFieldException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("'" + field + "'") >= 0);
		}
	}
}

/*
 * Drives the company, access configuration, customization and menu services by posting XML request
 * bodies through the servlet harness, then checks the answers and reads the database rows directly
 * with SQL. The helpers build one request item per id, insert fixture companies, children and
 * profiles, and read a column back by key, so each test posts and then asserts on the ids answered
 * and the columns stored. Each company name the helpers insert carries the run suffix U, so
 * repeated runs and other classes sharing the database do not clash on names. Error answers are
 * checked by code: 11 where an item names a missing entity or a batch insert holds a duplicate
 * name, and 12 for a duplicate rename, a company that still has profiles, or a malformed menu.
 */
package isf.domain.gcss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import isf.servlets.ServletTestCase;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Companies (contexts) with their access configurations, customizations and menus, and the
 * contexts list, through the servlet.
 */
public class CompanyServicesTest extends ServletTestCase {

	/**
	 * Prefix joined to each short service name before it is posted.
	 */
	private static final String P = "isf.domain.gcss.";
	/** Keeps names unique in the database all test classes share. */
	private static final String U = "-" + Long.toString(System.nanoTime(), 36);
	/**
	 * Access configuration table. get keys it by ID_ACCESS_CONFIGURATION, not by a company or user
	 * id.
	 */
	private static final String AC = "GCSS_ACCESS_CONFIGURATION";
	/**
	 * The menu a new company starts with. Tests compare stored menus to it to show that a failed
	 * call left the row unchanged.
	 */
	private static final String NEW_MENU = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content></content>";

	/**
	 * Inserts two top-level companies in one request and answers their new ids in request order.
	 * The test fails unless exactly two ids come back. Each name gets the suffix U, so "acme" is
	 * stored as "acme" followed by U.
	 */
	private static Vector insertCompanies(String a, String b) throws Exception {
		String answer = post(P + "GcssCompanyInsertService", "<content><gcss_company><name>" + a + U
				+ "</name></gcss_company><gcss_company><name>" + b + U + "</name></gcss_company></content>");
		Vector ids = values(answer, "company_id");
		assertEquals(answer, 2, ids.size());
		return ids;
	}

	/**
	 * Inserts one company under parentId and answers its id. The name also gets the suffix U.
	 */
	private static String insertChild(String name, Object parentId) throws Exception {
		String answer = post(P + "GcssCompanyInsertService", "<content><gcss_company><parent_company_id>"
				+ parentId + "</parent_company_id><name>" + name + U + "</name></gcss_company></content>");
		return (String) values(answer, "company_id").get(0);
	}

	/** Deletes the customization of a user: the user then has none. */
	private static void dropCustomization(String userId) throws Exception {
		// The delete answer must echo the user id.
		assertAnswers(Arrays.asList(userId), "user_id", "GcssUserCustomizationDeleteService",
				items("gcss_user_customization", "user_id", Arrays.asList(userId)));
	}

	/** Inserts a profile in a company and answers the id of its main user. */
	private static String insertProfile(Object companyId, String name) throws Exception {
		String answer = post(P + "GcssProfileInsertService", "<content><gcss_profileInsert><company_id>" + companyId
				+ "</company_id><profile_name>" + name + "</profile_name><profile_description>d</profile_description>"
				+ "</gcss_profileInsert></content>");
		// The insert answer gives the new profile id. Its main user is then read back as that
		// profile's PARENT_FUNCTIONAL_GROUP_ID.
		return sql("SELECT PARENT_FUNCTIONAL_GROUP_ID FROM GCSS_FUNCTIONAL_GROUP WHERE FUNCTIONAL_GROUP_ID = ?",
				new Object[] { values(answer, "profile_id").get(0) });
	}

	/** A request of one item per id: its key and, where texts is given, a field holding its text. */
	private static String items(String item, String key, List ids, String field, String[] texts) {
		// texts is indexed in step with ids, so it must hold at least as many entries. When texts
		// is null only the key is written. For item gcss_company, key company_id and ids [5, 6],
		// the body is
		// <content><gcss_company><company_id>5</company_id></gcss_company><gcss_company><company_id>6</company_id></gcss_company></content>.
		StringBuffer body = new StringBuffer("<content>");
		for (int i = 0; i < ids.size(); i++) {
			body.append("<" + item + "><" + key + ">" + ids.get(i) + "</" + key + ">"
					+ (texts == null ? "" : "<" + field + ">" + texts[i] + "</" + field + ">") + "</" + item + ">");
		}
		return body.append("</content>").toString();
	}

	/**
	 * The key-only form, used by delete requests and by the missing-entity probes.
	 */
	private static String items(String item, String key, List ids) {
		return items(item, key, ids, null, null);
	}

	/** A column of the row an id keys in a table (access configuration, user or company id). */
	private static String get(String column, String table, Object id) throws Exception {
		// Picks the key column from the table name: AC uses its own id column, any table starting
		// GCSS_USER uses USER_ID, and every other table uses COMPANY_ID. Company ids also work
		// against AC, because the tests expect a company's access configuration to share the
		// company's id.
		String key = table.equals(AC) ? "ID_ACCESS_CONFIGURATION" : table.startsWith("GCSS_USER") ? "USER_ID" : "COMPANY_ID";
		return sql("SELECT " + column + " FROM " + table + " WHERE " + key + " = ?", new Object[] { id });
	}

	/** Asserts the column of each id's row, null where expected holds no row. */
	private static void assertRows(String column, String table, List ids, String[] expected) throws Exception {
		// expected[i] pairs with ids.get(i). A new String[n] holds only nulls, so passing it
		// asserts that no row exists for any id, as the delete tests do.
		for (int i = 0; i < ids.size(); i++) {
			assertEquals(column + " of " + ids.get(i), expected[i], get(column, table, ids.get(i)));
		}
	}

	/** Two ids from the sequence the services draw theirs from: no row holds them. */
	private static Vector newIds() throws Exception {
		// Draws two values from the sequence the services use, so no existing row holds them. The
		// tests use them for rows inserted by explicit id and as ids that name nothing.
		String next = "SELECT NEXT VALUE FOR GCSS_ID_SEQ";
		return new Vector(Arrays.asList(sql(next, new Object[0]), sql(next, new Object[0])));
	}

	private static String contexts() throws Exception {
		return post(P + "GcssGetContextListQueryService", "<content/>");
	}

	private static Vector insertAccessConfigurations(String a, String b) throws Exception {
		// Access configurations are inserted with explicit ids from newIds. Only the first item
		// carries name1, so the second row's NAME1 stays null.
		Vector ids = newIds();
		assertAnswers(ids, "id_access_configuration", "GcssAccessConfigurationInsertService", "<content>"
				+ "<gcss_access_configuration><id_access_configuration>" + ids.get(0) + "</id_access_configuration><name>"
				+ a + "</name><name1>" + a + "1</name1><description>d</description><tname>T</tname>"
				+ "<configuration_url>http://a.example/</configuration_url></gcss_access_configuration>"
				+ "<gcss_access_configuration><id_access_configuration>" + ids.get(1) + "</id_access_configuration><name>"
				+ b + "</name><description>d</description><tname>T</tname>"
				+ "<configuration_url>http://b.example/</configuration_url></gcss_access_configuration></content>");
		return ids;
	}

	/** Posts a request to a service and asserts the answer lists the ids under tag, in order. */
	private static void assertAnswers(List ids, String tag, String service, String body) throws Exception {
		String answer = post(P + service, body);
		// The answered ids must match the list exactly, order included. The whole answer serves as
		// the failure message.
		assertEquals(answer, ids, values(answer, tag));
	}

	/** Deletes a record of two new companies through a service: the table keeps no row of them. */
	private static void assertDeletesRecordOfTwoCompanies(String service, String item, String table) throws Exception {
		// The companies are created first so that the record exists; the service then deletes it,
		// and no row keyed by either id may remain.
		Vector ids = insertCompanies(item + "-a", item + "-b");
		assertAnswers(ids, "company_id", service, items(item, "company_id", ids));
		assertRows("COMPANY_ID", table, ids, new String[2]);
	}

	private static void assertListed(String list, Object id, String name, Object parentId) {
		// Builds the exact Row the contexts list writes, with the attributes in this order.
		// ID_ACCESS_CONFIGURATION equals the company id, and PARENT_COMPANY_ID appears only for a
		// child.
		String row = "<Row COMPANY_ID=\"" + id + "\" ID_ACCESS_CONFIGURATION=\"" + id + "\" NAME=\"" + name + U + "\""
				+ (parentId == null ? "" : " PARENT_COMPANY_ID=\"" + parentId + "\"") + "/>";
		// The index must be above 0 rather than at least 0, which holds because the list opens
		// with its content element and never with a Row.
		assertTrue(row + " in " + list, list.indexOf(row) > 0);
	}

	@Test
	public void accessConfigurationInsertStoresEachItem() throws Exception {
		// north carries name1 and south does not, so the NAME1 check covers both a stored optional
		// field and an omitted one.
		Vector ids = insertAccessConfigurations("north", "south");
		assertRows("NAME", AC, ids, new String[] { "north", "south" });
		assertRows("NAME1", AC, ids, new String[] { "north1", null });
		assertRows("TNAME", AC, ids, new String[] { "T", "T" });
		assertRows("CONFIGURATION_URL", AC, ids, new String[] { "http://a.example/", "http://b.example/" });
	}

	@Test
	public void accessConfigurationUpdateRenames() throws Exception {
		Vector ids = insertAccessConfigurations("east", "west");
		// The update sends only name. TNAME staying T shows that fields not sent keep their
		// values.
		assertAnswers(ids, "id_access_configuration", "GcssAccessConfigurationUpdateService", items("gcss_access_configuration",
				"id_access_configuration", ids, "name", new String[] { "east2", "west2" }));
		assertRows("NAME", AC, ids, new String[] { "east2", "west2" });
		assertRows("TNAME", AC, ids, new String[] { "T", "T" });
	}

	@Test
	public void accessConfigurationDeleteRemoves() throws Exception {
		Vector ids = insertAccessConfigurations("up", "down");
		assertAnswers(ids, "id_access_configuration", "GcssAccessConfigurationDeleteService",
				items("gcss_access_configuration", "id_access_configuration", ids));
		assertRows("NAME", AC, ids, new String[2]);
	}

	@Test
	public void companyInsertCreatesCustomizationMenuAndAccessConfiguration() throws Exception {
		// A company insert must also create an empty customization, the default menu, and an
		// access configuration named after the company with TNAME XXX.
		Vector ids = insertCompanies("acme", "bolt");
		String list = contexts();
		assertListed(list, ids.get(0), "acme", null);
		assertListed(list, ids.get(1), "bolt", null);
		assertRows("CUSTOMIZATION", "GCSS_COMPANY_CUSTOMIZATION", ids, new String[] { "", "" });
		assertRows("MENU", "GCSS_COMPANY_MENU", ids, new String[] { NEW_MENU, NEW_MENU });
		assertRows("NAME", AC, ids, new String[] { "acme" + U, "bolt" + U });
		assertRows("TNAME", AC, ids, new String[] { "XXX", "XXX" });
	}

	/** A renamed company keeps its parent. */
	@Test
	public void companyUpdateRenamesCompanyAndAccessConfigurationKeepingParent() throws Exception {
		Vector ids = insertCompanies("cyan", "dune");
		// Renames a child and a top-level company in one batch, so the check covers a parent that
		// exists and one that does not.
		List renamed = Arrays.asList(insertChild("echo", ids.get(0)), ids.get(1));
		assertAnswers(renamed, "company_id", "GcssCompanyUpdateService", items("gcss_company", "company_id", renamed, "name",
				new String[] { "echo2" + U, "dune2" + U }));
		String list = contexts();
		// After its rename the child still lists the first company as its parent.
		assertListed(list, renamed.get(0), "echo2", ids.get(0));
		assertListed(list, renamed.get(1), "dune2", null);
		assertRows("NAME", AC, renamed, new String[] { "echo2" + U, "dune2" + U });
	}

	@Test
	public void companyDeleteRemovesCompanyWithItsRecords() throws Exception {
		Vector ids = insertCompanies("fern", "gale");
		assertAnswers(ids, "company_id", "GcssCompanyDeleteService", items("gcss_company", "company_id", ids));
		String list = contexts();
		// The deleted companies must be gone from the contexts list, and their customization, menu
		// and access configuration rows must be gone from the tables.
		assertTrue(list, list.indexOf("<Row COMPANY_ID=\"" + ids.get(0) + "\"") < 0);
		assertTrue(list, list.indexOf("<Row COMPANY_ID=\"" + ids.get(1) + "\"") < 0);
		assertRows("COMPANY_ID", "GCSS_COMPANY_CUSTOMIZATION", ids, new String[2]);
		assertRows("COMPANY_ID", "GCSS_COMPANY_MENU", ids, new String[2]);
		assertRows("NAME", AC, ids, new String[2]);
	}

	@Test
	public void companyAuxiliaryUpdateSetsMenuCustomizationAndRedirection() throws Exception {
		Vector ids = insertCompanies("hale", "iris");
		// Each profile in the second company brings a main user. One user keeps its customization;
		// the other has it dropped.
		String user = insertProfile(ids.get(1), "clerk");
		// A user without a customization is passed over.
		String bare = insertProfile(ids.get(1), "bare");
		dropCustomization(bare);
		// The first item sets only the first company's menu, and the second sets the customization
		// and redirection of the second company. Every column that is not sent must keep its
		// default.
		assertAnswers(ids, "company_id", "GcssCompanyAuxiliaryUpdateService", "<content>"
				+ "<gcss_companyResourceUpdate><company_id>" + ids.get(0) + "</company_id>"
				+ "<menu_info><![CDATA[<content><item/></content>]]></menu_info></gcss_companyResourceUpdate>"
				+ "<gcss_companyResourceUpdate><company_id>" + ids.get(1) + "</company_id>"
				+ "<customization_info>TIMEOUT\t30\n</customization_info>"
				+ "<redirection_info>http://iris.example/</redirection_info></gcss_companyResourceUpdate></content>");
		assertRows("MENU", "GCSS_COMPANY_MENU", ids, new String[] { "<content><item/></content>", NEW_MENU });
		assertRows("CUSTOMIZATION", "GCSS_COMPANY_CUSTOMIZATION", ids, new String[] { "", "TIMEOUT\t30\n" });
		// The new company customization also reaches the customization row of a user in that
		// company.
		assertEquals("TIMEOUT\t30\n", get("CUSTOMIZATION", "GCSS_USER_CUSTOMIZATION", user));
		assertEquals(null, get("CUSTOMIZATION", "GCSS_USER_CUSTOMIZATION", bare));
		// The redirection lands both in the company's access configuration URL and in the user's
		// redirection row.
		assertEquals("http://iris.example/", get("CONFIGURATION_URL", AC, ids.get(1)));
		assertEquals("http://iris.example/", get("REDIRECTION_INFO", "GCSS_USER_REDIRECTION", user));
	}

	@Test
	public void companyCustomizationInsertStoresEachItem() throws Exception {
		// The ids come from the sequence and have no company behind them, yet the customization
		// insert accepts them.
		Vector ids = newIds();
		String[] texts = { "A\t1", "B\t2" };
		assertAnswers(ids, "company_id", "GcssCompanyCustomizationInsertService",
				items("gcss_company_customization", "company_id", ids, "customization", texts));
		assertRows("CUSTOMIZATION", "GCSS_COMPANY_CUSTOMIZATION", ids, texts);
	}

	/** Option 1 takes only the six company keys into each user's customization; none replaces it. */
	@Test
	public void companyCustomizationUpdatePushesToUsers() throws Exception {
		Vector ids = insertCompanies("jade", "kite");
		// One main user in each company. The first company sends option 1, and the second sends no
		// option.
		List users = Arrays.asList(insertProfile(ids.get(0), "merged"), insertProfile(ids.get(1), "replaced"));
		// A user without a customization is passed over.
		String bare = insertProfile(ids.get(1), "bare");
		dropCustomization(bare);
		// Traced: the first company's text holds a TIMEOUT line and a THEME line, but its user
		// ends with only the TIMEOUT line, so THEME is not among the keys option 1 carries over.
		// The second user's text becomes the company text exactly.
		assertAnswers(ids, "company_id", "GcssCompanyCustomizationUpdateService", "<content>"
				+ "<gcss_company_customization><company_id>" + ids.get(0) + "</company_id><option>1</option>"
				+ "<customization>TIMEOUT\t30\nTHEME\tdark\n</customization></gcss_company_customization>"
				+ "<gcss_company_customization><company_id>" + ids.get(1) + "</company_id>"
				+ "<customization>THEME\tlight\n</customization></gcss_company_customization></content>");
		assertRows("CUSTOMIZATION", "GCSS_COMPANY_CUSTOMIZATION", ids, new String[] { "TIMEOUT\t30\nTHEME\tdark\n", "THEME\tlight\n" });
		assertRows("CUSTOMIZATION", "GCSS_USER_CUSTOMIZATION", users, new String[] { "TIMEOUT\t30\n", "THEME\tlight\n" });
		assertEquals(null, get("CUSTOMIZATION", "GCSS_USER_CUSTOMIZATION", bare));
	}

	@Test
	public void companyCustomizationDeleteRemoves() throws Exception {
		assertDeletesRecordOfTwoCompanies("GcssCompanyCustomizationDeleteService", "gcss_company_customization", "GCSS_COMPANY_CUSTOMIZATION");
	}

	/** A menu travels as CDATA or as escaped text and is stored verbatim. */
	@Test
	public void companyMenuInsertStoresEachMenu() throws Exception {
		Vector ids = newIds();
		// The first menu travels as CDATA and the second as entity-escaped text. Both must be
		// stored as plain markup.
		assertAnswers(ids, "company_id", "GcssCompanyMenuInsertService", items("gcss_company_menu", "company_id", ids, "menu",
				new String[] { "<![CDATA[<content><a/></content>]]>", "&lt;content&gt;&lt;b/&gt;&lt;/content&gt;" }));
		assertRows("MENU", "GCSS_COMPANY_MENU", ids, new String[] { "<content><a/></content>", "<content><b/></content>" });
	}

	@Test
	public void companyMenuUpdateReplacesMenus() throws Exception {
		Vector ids = insertCompanies("nave", "opal");
		// An update replaces the default menus the insert created.
		assertAnswers(ids, "company_id", "GcssCompanyMenuUpdateService", items("gcss_company_menu", "company_id", ids, "menu",
				new String[] { "<![CDATA[<content><c/></content>]]>", "<![CDATA[<content><d/></content>]]>" }));
		assertRows("MENU", "GCSS_COMPANY_MENU", ids, new String[] { "<content><c/></content>", "<content><d/></content>" });
	}

	/** Through the servlet it used to end in a NullPointerException. */
	@Test
	public void companyMenuDeleteRemoves() throws Exception {
		assertDeletesRecordOfTwoCompanies("GcssCompanyMenuDeleteService", "gcss_company_menu", "GCSS_COMPANY_MENU");
	}

	@Test
	public void contextsListShowsCompaniesInOrderWithTheirParent() throws Exception {
		Vector ids = insertCompanies("reed", "sage");
		// A child of the second company, inserted after both top-level companies.
		String child = insertChild("tide", ids.get(1));
		String list = contexts();
		// The header must report MAX_NUM_RETURNED_ROWS as 0 and NUM_RETURNED_ROWS as the number of
		// Row elements. That number is counted by splitting on "<Row ": n rows give n + 1 pieces.
		assertTrue(list, list.startsWith("<content><GCSS_GET_CONTEXTS_LIST MAX_NUM_RETURNED_ROWS=\"0\" NUM_RETURNED_ROWS=\""
				+ (list.split("<Row ").length - 1) + "\">"));
		assertListed(list, ids.get(0), "reed", null);
		assertListed(list, child, "tide", ids.get(1));
		// reed must come before tide in the list. Both names carry U, so each indexOf hit is a row
		// from this run.
		assertTrue(list, list.indexOf("NAME=\"reed" + U) < list.indexOf("NAME=\"tide" + U));
	}

	@Test
	public void missingEntityAnswers11() throws Exception {
		// One fresh sequence id, held by no row.
		List missing = newIds().subList(0, 1);
		// Each pair is a service and a request that names only the missing id. Every service must
		// answer code 11.
		String[][] calls = {
				{ "GcssAccessConfigurationUpdateService",
						items("gcss_access_configuration", "id_access_configuration", missing, "name", new String[] { "x" }) },
				{ "GcssAccessConfigurationDeleteService", items("gcss_access_configuration", "id_access_configuration", missing) },
				{ "GcssCompanyUpdateService", items("gcss_company", "company_id", missing, "name", new String[] { "none" + U }) },
				{ "GcssCompanyAuxiliaryUpdateService", items("gcss_companyResourceUpdate", "company_id", missing) },
				{ "GcssCompanyCustomizationUpdateService", items("gcss_company_customization", "company_id", missing) },
				{ "GcssCompanyCustomizationDeleteService", items("gcss_company_customization", "company_id", missing) },
				{ "GcssCompanyMenuUpdateService", items("gcss_company_menu", "company_id", missing) },
				{ "GcssCompanyMenuDeleteService", items("gcss_company_menu", "company_id", missing) } };
		for (int i = 0; i < calls.length; i++) {
			assertEquals(calls[i][0], "11", errorCode(post(P + calls[i][0], calls[i][1])));
		}
		// A batch is all or nothing: the company before the missing one is left whole.
		Vector ids = insertCompanies("urn", "vale");
		// The existing company comes first in the batch, ahead of the missing id, and the batch
		// must still answer 11.
		String answer = post(P + "GcssCompanyDeleteService",
				items("gcss_company", "company_id", Arrays.asList(ids.get(0), missing.get(0))));
		assertEquals(answer, "11", errorCode(answer));
		// The existing company's list entry and its menu row both survive the failed batch.
		assertListed(contexts(), ids.get(0), "urn", null);
		assertEquals(NEW_MENU, get("MENU", "GCSS_COMPANY_MENU", ids.get(0)));
	}

	/** Insert answers 11 and stores none of its batch; update answers 12. */
	@Test
	public void duplicateCompanyNameIsRefused() throws Exception {
		Vector ids = insertCompanies("wren", "yarn");
		// zinc is new but wren already exists. The batch answers 11, and the count of zinc rows
		// stays 0, so the first item was not kept either.
		String answer = post(P + "GcssCompanyInsertService", "<content><gcss_company><name>zinc" + U
				+ "</name></gcss_company><gcss_company><name>wren" + U + "</name></gcss_company></content>");
		assertEquals(answer, "11", errorCode(answer));
		assertEquals("0", sql("SELECT COUNT(*) FROM GCSS_COMPANY WHERE NAME = ?", new Object[] { "zinc" + U }));
		// Renaming yarn to wren answers 12, and yarn keeps its name.
		answer = post(P + "GcssCompanyUpdateService",
				items("gcss_company", "company_id", ids.subList(1, 2), "name", new String[] { "wren" + U }));
		assertEquals(answer, "12", errorCode(answer));
		assertEquals("yarn" + U, get("NAME", "GCSS_COMPANY", ids.get(1)));
		// A company keeps its own name.
		assertAnswers(ids.subList(1, 2), "company_id", "GcssCompanyUpdateService",
				items("gcss_company", "company_id", ids.subList(1, 2), "name", new String[] { "yarn" + U }));
	}

	@Test
	public void companyWithProfilesIsNotDeleted() throws Exception {
		Vector ids = insertCompanies("able", "bark");
		// A profile in the company makes its delete answer 12. The company's name and menu stay.
		insertProfile(ids.get(0), "owner");
		String answer = post(P + "GcssCompanyDeleteService", items("gcss_company", "company_id", ids.subList(0, 1)));
		assertEquals(answer, "12", errorCode(answer));
		assertEquals("able" + U, get("NAME", "GCSS_COMPANY", ids.get(0)));
		assertEquals(NEW_MENU, get("MENU", "GCSS_COMPANY_MENU", ids.get(0)));
	}

	@Test
	public void malformedMenuAnswers12() throws Exception {
		Vector ids = insertCompanies("cask", "dome");
		// An escaped opening tag with no closing tag is not well-formed, so the auxiliary update
		// answers 12 and the menu keeps its default.
		String answer = post(P + "GcssCompanyAuxiliaryUpdateService", items("gcss_companyResourceUpdate", "company_id",
				ids.subList(0, 1), "menu_info", new String[] { "&lt;content&gt;&lt;item&gt;" }));
		assertEquals(answer, "12", errorCode(answer));
		assertEquals(NEW_MENU, get("MENU", "GCSS_COMPANY_MENU", ids.get(0)));
	}
}

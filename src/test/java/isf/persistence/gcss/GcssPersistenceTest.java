/*
 * Tests the persistence objects directly on a pooled connection: read, search, insert, update,
 * delete and newId, plus the user lookup by login name. Before each test a connection is taken
 * from Pool under the configured profile and this class's name with autocommit off, and after it
 * the same connection is handed back under the same key. Work stays in that open transaction
 * except where a test commits, as the newId test does so that a separate connection can see its
 * rows.
 */
package isf.persistence.gcss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.db.Pool;
import isf.domain.gcss.GcssProperties;
import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the persistence layer that the services rest on, on the in-memory test database.
 * Each test works in a transaction of its own that is rolled back at the end.
 */
public class GcssPersistenceTest {

	/**
	 * Read once; getConnection and freeConnection must be given the same profile and name.
	 */
	private static final String PROFILE = GcssProperties.getDBProfile();

	private Connection conn;

	@Before
	public void open() throws Exception {
		conn = Pool.getInstance().getConnection(PROFILE, getClass().getName());
		// With autocommit off, inserts stay uncommitted unless a test commits explicitly.
		conn.setAutoCommit(false);
	}

	@After
	public void close() {
		Pool.getInstance().freeConnection(PROFILE, getClass().getName(), conn);
	}

	@Test
	public void readOfMissingRowGivesNull() throws Exception {
		// The ids are chosen high enough to match no row; a missing row reads as null, not an
		// exception, and the functional-group link is keyed by user id and group id together.
		assertNull(GcssServer.read(conn, 987654321L));
		assertNull(GcssUserFunctionalGroup.read(conn, 987654321L, 1L));
	}

	@Test
	public void searchAppendsCallersFilterAndNullMeansAllRows() throws Exception {
		// One name holds an apostrophe and the other is its suffix, so a filter that matched
		// loosely would find both.
		String[] names = {"O'Brien", "Brien"};
		for (int i = 0; i < names.length; i++) {
			GcssCompany company = new GcssCompany();
			company.newId();
			company.setName(names[i]);
			company.insert(conn);
		}

		// The caller's filter is used as given, so the apostrophe is escaped by doubling it;
		// exactly one row must match.
		assertEquals(1, GcssCompany.search(conn, "NAME ='O''Brien'", null).size());
		// A null filter returns every row, compared against COUNT(*) because the table may already
		// hold rows from elsewhere.
		assertEquals(count("SELECT COUNT(*) FROM GCSS_COMPANY"), GcssCompany.search(conn, null, null).size());
	}

	@Test
	public void setNullNullArgumentsAndNeverSetColumnsStoreNull() throws Exception {
		GcssUser user = new GcssUser();
		user.newId();
		user.setName("name");
		// setNullName clears the value just set; setNullCompanyId and setCreationDate(null) do
		// likewise.
		user.setNullName();
		user.setCompanyId(7L);
		user.setNullCompanyId();
		user.setCreationDate(null);
		user.insert(conn);

		Statement st = conn.createStatement();
		ResultSet rs = st.executeQuery("SELECT NAME, COMPANY_ID, CREATION_DATE, LOGIN_NAME, PASSWORD,"
				+ " FAILED_AUTHENTIF_ATTEMPTS, CREATE_DATE FROM GCSS_USER WHERE USER_ID = " + user.getUserId());
		assertTrue(rs.next());
		// Columns 1 to 7 are the seven selected: the three cleared ones and four never set, and
		// each must be stored as null.
		for (int i = 1; i <= 7; i++) {
			assertNull("column " + i, rs.getObject(i));
		}
		st.close();
	}

	@Test
	public void newIdGivesDistinctIdsAndCompanySkipsAccessConfigurationIds() throws Exception {
		GcssServer server = new GcssServer();
		server.newId();
		long id = server.getServerId();
		GcssServer other = new GcssServer();
		other.newId();
		// Ids are positive and two calls give different ids.
		assertTrue(id > 0);
		assertTrue(other.getServerId() != id);

		// The next two ids of the sequence are taken by access configurations, committed: newId
		// looks on a connection of its own.
		long next = other.getServerId() + 1;
		// With other at 100, next is 101 and configurations take 101 and 102, so the company id
		// must be at least 103.
		for (long taken = next; taken < next + 2; taken++) {
			GcssAccessConfiguration configuration = new GcssAccessConfiguration();
			configuration.setIdAccessConfiguration(taken);
			configuration.insert(conn);
		}
		conn.commit();
		GcssCompany company = new GcssCompany();
		company.newId();
		assertTrue(company.getCompanyId() >= next + 2);
	}

	@Test
	public void getUserByLoginNameFindsTheUserOrThrowsWhenUnknown() throws Exception {
		GcssUser user = new GcssUser();
		user.newId();
		user.setLoginName("login-" + user.getUserId());
		user.insert(conn);
		// getId on the found user equals the id given at insert.
		assertEquals(user.getUserId(), GcssUserHelper.getUserByLoginName(conn, "login-" + user.getUserId()).getId());
		try {
			// An unknown login throws RecordNotFoundException instead of answering null.
			GcssUserHelper.getUserByLoginName(conn, "nobody's login");
			fail("an unknown login must throw");
		} catch (RecordNotFoundException expected) {
		}
	}

	@Test
	public void updateOfRowChangedUnderneathThrows() throws Exception {
		GcssServer server = new GcssServer();
		server.newId();
		server.insert(conn);
		server = GcssServer.read(conn, server.getServerId());
		server.setName("first");
		server.update(conn);

		// Raising OPTIMIST_LOCK behind the object's back makes the stored value differ from the
		// one the object last saw, so the next update throws GcgcCorruptedRegisterException.
		conn.createStatement().executeUpdate("UPDATE GCSS_SERVER SET OPTIMIST_LOCK = OPTIMIST_LOCK + 1"
				+ " WHERE SERVER_ID = " + server.getServerId());
		server.setName("second");
		try {
			server.update(conn);
			fail("a lock miss must throw");
		} catch (GcgcCorruptedRegisterException expected) {
		}
	}

	@Test
	public void deletedObjectInsertsAgainUnderNewKey() throws Exception {
		GcssUserFunctionalGroup link = new GcssUserFunctionalGroup();
		link.setUserId(987654320L);
		link.setFunctionalGroupId(1L);
		link.insert(conn);
		// The object found by search, not the one inserted, is deleted and reused.
		link = (GcssUserFunctionalGroup) GcssUserFunctionalGroup.search(conn, "USER_ID =987654320", null)
				.firstElement();
		link.delete(conn);
		// After delete, changing the key and inserting writes a new row: the old key reads null
		// and the new key is found.
		link.setFunctionalGroupId(2L);
		link.insert(conn);

		assertNull(GcssUserFunctionalGroup.read(conn, 987654320L, 1L));
		assertNotNull(GcssUserFunctionalGroup.read(conn, 987654320L, 2L));
	}

	/**
	 * Returns the first column of the first row, so sql must be a single-value query such as
	 * COUNT(*).
	 */
	private long count(String sql) throws Exception {
		Statement st = conn.createStatement();
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		long count = rs.getLong(1);
		st.close();
		return count;
	}
}

package tj.somon.somontj.domain.personal
